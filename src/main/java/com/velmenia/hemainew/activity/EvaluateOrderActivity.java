/*
 * Drives a screen for reviewing the items of one rider order: it loads the items from the server,
 * keeps one editable review per item, and submits every review together with a rider score.
 * onCreate reads `rider_sn` and the user id, then requests the item list. onResponse routes each
 * server reply by its tag to a command object run through HttpAsyncTask, and GetCommentResult
 * turns the items into blank rows in `list_all`. The adapter's row actions write scores, text and
 * pictures back through the position-based public methods. A picture pick records which row and
 * which slot it is for, uploads the file, and stores the returned URL in that slot.
 */
package com.velmenia.hemainew.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.EvaluateOrder_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.EvaluateOrder_GetComment;
import com.velmenia.hemainew.command.EvaluateOrder_PostComment;
import com.velmenia.hemainew.command.EvaluateOrder_UpLoadPic;
import com.velmenia.hemainew.customview.MProgressDiaLog;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.customview.RatingBar;
import com.velmenia.hemainew.model.EvaluateOrderModel;
import com.velmenia.hemainew.model.GetCommentlist;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetComment_Result;
import com.velmenia.hemainew.resultbeen.UploadPic_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//评论界面
public class EvaluateOrderActivity extends BaseActivity implements HttpCallBack {
    /**
     * Request codes that let onActivityResult tell a camera capture (100) from a gallery pick
     * (300).
     */
    private static final int SELECT_IMAGE_RESULT_CODE_CARD = 100;
    private static final int SELECT_LOAD_SHOP = 300;
    /**
     * One editable review per server item; this same list instance is handed to the adapter, so
     * changing it and calling notifyDataSetChanged updates the rows.
     */
    private List<EvaluateOrderModel> list_all;
    private RelativeLayout activity_EvaluateOrder_LReturn;
    private MyListView activity_EvaluateOrder_LList;
    private TextView activity_EvaluateOrder_TOrderNumber;
    private EvaluateOrder_Adapter evaluateOrder_adapter;
    private Info info;
    /**
     * Raw items from the comment-list reply, kept only to build `list_all`.
     */
    private List<GetCommentlist> list;
    /**
     * `rider_sn` comes from the launching Intent and is used both to fetch and to submit; `rid` is
     * taken from the fetch reply and sent back unchanged on submit.
     */
    private String rider_sn,rid;
    private int uid;
    //评论提交
    private Button activity_EvaluateOrder_BSendEvaluate;
    private RatingBar activity_EvaluateOrder_RatingBarREvaluate;
    /**
     * Stays 0 until the rating bar reports a change, and submission is refused while it is not
     * above 0.
     */
    private float rider_score = 0;
    private boolean isE = false;
    /**
     * Set by the validation loop in onClick; it ends true only if every row is complete and the
     * rider has a score.
     */
    boolean tag_evaluateorder=false;
    private DBDao db;
    /**
     * Absolute path of the file the camera was told to write into; onActivityResult reads the
     * photo from here, because the camera result Intent does not carry the path.
     */
    String mCurrentPhotoPath;
    /**
     * Item_position and Img_position (slot 1 to 3) are set in ClickPhoto and read when the upload
     * reply arrives, so only one pick-and-upload can be targeted at a time.
     */
    int fileLen,Item_position,Img_position;
    /**
     * Appended to cached gallery file names and raised on each upload, so two picks in the same
     * second get different names.
     */
    int up_count=1;
    /**
     * Loading dialog shown before each upload; it is dismissed by UploadPicResult on success or by
     * UploadPicNo on failure.
     */
    private Dialog dialog;
    @Override
    protected int layoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        list_all=new ArrayList<>();
        activity_EvaluateOrder_LReturn = ((RelativeLayout) findViewById(R.id.activity_EvaluateOrder_LReturn));
        activity_EvaluateOrder_LReturn.setOnClickListener(this);
        activity_EvaluateOrder_TOrderNumber = ((TextView) findViewById(R.id.activity_EvaluateOrder_TOrderNumber));
        activity_EvaluateOrder_LList = ((MyListView) findViewById(R.id.activity_EvaluateOrder_LList));
        // The activity is passed twice, presumably as context and as the receiver of row callbacks
        // such as updateShop and ClickPhoto.
        evaluateOrder_adapter = new EvaluateOrder_Adapter(list_all, this, this);
        activity_EvaluateOrder_LList.setAdapter(evaluateOrder_adapter);
        activity_EvaluateOrder_BSendEvaluate = ((Button) findViewById(R.id.activity_EvaluateOrder_BSendEvaluate));
        activity_EvaluateOrder_BSendEvaluate.setOnClickListener(this);
        activity_EvaluateOrder_RatingBarREvaluate = ((RatingBar) findViewById(R.id.activity_EvaluateOrder_RatingBarREvaluate));
        activity_EvaluateOrder_RatingBarREvaluate.setClickable(true);
        // Half steps let the rider score take values such as 3.5, and the value is sent as a
        // float.
        activity_EvaluateOrder_RatingBarREvaluate.setStepSize(RatingBar.StepSize.Half);
        activity_EvaluateOrder_RatingBarREvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rider_score = ratingCount;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused review text box visible above the keyboard
        // without re-laying out the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rider_sn = getIntent().getStringExtra("rider_sn");
        // `db` must be assigned before GetUser runs, since GetUser reads it; in the reverse order
        // the call would fail on a null field.
        db=DBDao.getInstance();
        info = GetUser();
        uid=info.getId();
        // Sent last, because the request needs `rider_sn` already read from the Intent.
        GetCommentComment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_EvaluateOrder_BSendEvaluate:
                int i=0;
                // Stops at the first row that has no shop score, no service score or no text, and
                // shows a toast for it. A complete row then needs the rider score to be above 0.
                // With an empty list the loop never runs and the flag keeps its previous value.
                for(i=0;i<list_all.size();i++){
                    Log.d("评论内容","店铺"+list_all.get(i).getShopScore()+"服务"+list_all.get(i).getSeverScore()+"内容"+list_all.get(i).getTxt());
                    if(TextUtils.isEmpty(list_all.get(i).getShopScore())||TextUtils.isEmpty(list_all.get(i).getSeverScore())||TextUtils.isEmpty(list_all.get(i).getTxt())){
                        if (TextUtils.isEmpty(list_all.get(i).getShopScore())) {
                            ShowToast(this,"请给店铺评分");
                            tag_evaluateorder=false;
                            break;
                        }else if (TextUtils.isEmpty(list_all.get(i).getSeverScore())) {
                            ShowToast(this,"请给店铺评分");
                            tag_evaluateorder=false;
                            break;
                        }else if (TextUtils.isEmpty(list_all.get(i).getTxt())) {
                            ShowToast(this,"评价不能为空");
                            tag_evaluateorder=false;
                            break;
                        }
                    }else{
                        // Checked inside the loop, so the rider-score toast appears only after the
                        // first row passes its own checks.
                        if (!(rider_score > 0)) {
                            ShowToast(this,"请给骑手评分");
                            tag_evaluateorder=false;
                            break;
                        }else{
                            tag_evaluateorder=true;
                        }
                    }
                }
                Log.e("tag_evaluateorder",""+tag_evaluateorder);
                // Builds one JSON object per row (pid, order number, both scores, text, pictures),
                // wraps the array as {"data": [...]} under the params key, and posts it with the
                // rider score and ids.
                if(tag_evaluateorder) {
                    //提交提交评论
                    JSONObject js_p = new JSONObject();
                    JSONArray jsa_p = new JSONArray();
                    for(i=0;i<list_all.size();i++){
                        JSONObject js = new JSONObject();
                        try {
                            // pid is sent as a string, and the service score goes under the same
                            // StaticValue.service key that also names the request in `para`, but
                            // inside the per-row object.
                            js.put(StaticValue.pid, String.valueOf(list_all.get(i).getPid()));
                            js.put(StaticValue.order_sn, list_all.get(i).getOrder_sn());
                            js.put(StaticValue.service, list_all.get(i).getSeverScore());
                            js.put(StaticValue.quality, list_all.get(i).getShopScore());
                            js.put(StaticValue.content, list_all.get(i).getTxt());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsa = new JSONArray();
                        // Slots hold "" until an upload fills them, so only uploaded picture URLs
                        // go into the array; for example, slots 1 and 3 filled gives a two-element
                        // array.
                        if(!list_all.get(i).getImgPic1().equals("")){
                            jsa.put(list_all.get(i).getImgPic1());
                        }
                        if(!list_all.get(i).getImgPic2().equals("")){
                            jsa.put(list_all.get(i).getImgPic2());
                        }
                        if(!list_all.get(i).getImgPic3().equals("")){
                            jsa.put(list_all.get(i).getImgPic3());
                        }
                        try {
                            js.put(StaticValue.pics, jsa);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsa_p.put(js);
                    }
                    Map para = new HashMap<>();
                    para.put(StaticValue.service, StaticValue.PostComment);
                    para.put(StaticValue.rider_sn, rider_sn);
                    para.put(StaticValue.uid, uid);
                    para.put(StaticValue.rid,rid);
                    para.put(StaticValue.rider_score, rider_score);
                    JSONObject js = new JSONObject();
                    try {
                        js.put("data", jsa_p);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The payload is attached as a JSONObject, not a string, so how it is
                    // serialized is left to OkHttpManager.
                    para.put(StaticValue.params, js);
                    Log.e("Result:", para.toString());
                    // The reply comes back through onResponse with the PostComment tag.
                    OkHttpManager.getInstance().postRequest(para, EvaluateOrderActivity.this, StaticValue.PostComment);
                }


                break;
            // Leaves without saving; any scores, text or uploaded pictures are lost.
            case R.id.activity_EvaluateOrder_LReturn:
                onBackPressed();
                break;
        }
    }

    public Info GetUser() {
        return db.getUserInfo();
    }

    //订单评价接口
    public void GetCommentComment() {
        // Asks for the items of the order identified by `rider_sn`; the reply arrives in
        // onResponse under the GetComment tag.
        Map<String, String> para = new HashMap<>();
        para.put(StaticValue.service, StaticValue.GetComment);
        para.put(StaticValue.rider_sn, rider_sn);
        OkHttpManager.getInstance().postRequest(para, EvaluateOrderActivity.this, StaticValue.GetComment);
    }

    public void GetCommentResult(GetComment_Result getComment_Result) {
        // Appends rather than replaces, so a second reply would add its items again as duplicate
        // rows.
        list.addAll(getComment_Result.getData().getInfo().getList());
        rid=getComment_Result.getData().getInfo().getRid();
        for(int i=0;i<list.size();i++){
            EvaluateOrderModel evaluateOrderModel=new EvaluateOrderModel();
            evaluateOrderModel.setOrder_sn(list.get(i).getOrder_sn());
            evaluateOrderModel.setPid(list.get(i).getPid());
            evaluateOrderModel.setPic(list.get(i).getPic());
            evaluateOrderModel.setSname(list.get(i).getSname());
            // Every score, text and picture field starts as "" rather than null, which the isEmpty
            // checks on submit and the equals("") picture checks rely on.
            evaluateOrderModel.setSeverScore("");
            evaluateOrderModel.setShopScore("");
            evaluateOrderModel.setTxt("");
            evaluateOrderModel.setImgPic1("");
            evaluateOrderModel.setImgPic2("");
            evaluateOrderModel.setImgPic3("");
            list_all.add(evaluateOrderModel);
        }
        // The order number is shown only once the data has arrived.
        evaluateOrder_adapter.notifyDataSetChanged();
        activity_EvaluateOrder_TOrderNumber.setText(rider_sn);
    }


    public void PostCommentResult(String json) {
        Toast.makeText(EvaluateOrderActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        // Closes the screen right away after the success toast; the reply content is not inspected
        // here.
        onBackPressed();
    }

    /**
     * A failed picture upload closes the loading dialog and says so; other failures are ignored,
     * so a failed comment load leaves the list empty.
     */
    @Override
    public void onFailure(String Tag, String json) {
        if (Tag.equals(StaticValue.UploadPic)) UploadPicNo();
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Each tag gets its own command object, which is run by HttpAsyncTask together with the
        // raw JSON.
        if (Tag.equals(StaticValue.GetComment)) {
            Log.e("评价页面",json);
            EvaluateOrder_GetComment evaluateOrder_GetComment = new EvaluateOrder_GetComment(this);
            new HttpAsyncTask(json, this, evaluateOrder_GetComment).execute();
        } else if (Tag.equals(StaticValue.PostComment)) {
            Log.e("提交评论接口",json);
            EvaluateOrder_PostComment evaluateOrder_postComment=new EvaluateOrder_PostComment(this);
            new HttpAsyncTask(json,this,evaluateOrder_postComment).execute();
        }else if (Tag.equals(StaticValue.UploadPic)) {
            Log.e("上传图片接口",json);
            EvaluateOrder_UpLoadPic evaluateOrder_UpLoadPic=new EvaluateOrder_UpLoadPic(this);
            new HttpAsyncTask(json,this,evaluateOrder_UpLoadPic).execute();
        }
    }
    /**
     * Refreshes one row in place instead of the whole list by passing the child view at that index
     * to the adapter.
     */
    private void updateView(int position,List<EvaluateOrderModel> list_all){
        View v=activity_EvaluateOrder_LList.getChildAt(position);
        evaluateOrder_adapter.updateItem(position, v, list_all);
    }
    /**
     * Stores text as it is typed, so the value is already in the model when the submit loop reads
     * it.
     */
    public void updateEdittext(int position,String text_etEvaluate)
    {
        Log.d("内容文字",text_etEvaluate+position);
        list_all.get(position).setTxt(text_etEvaluate);
    }
    /**
     * Num is the slot, 1 to 3; clearing it to "" drops that picture from the next submission, and
     * other values change nothing.
     */
    public void DeleteImg(int position,int Num){
        if(Num==1){
            list_all.get(position).setImgPic1("");
        }else if(Num==2){
            list_all.get(position).setImgPic2("");
        }else if(Num==3){
            list_all.get(position).setImgPic3("");
        }
        evaluateOrder_adapter.notifyDataSetChanged();
    }
    /**
     * Scores arrive as strings, and an empty string counts as "not rated" in the submit check.
     */
    public void updateService(int position,String s){
        list_all.get(position).setSeverScore(s);
    }
    public void updateShop(int position,String s){
        list_all.get(position).setShopScore(s);
    }

    /**
     * Records the row and slot before opening the chooser, because the result and the later upload
     * reply carry no position of their own.
     */
    public void ClickPhoto(int position,final int position_img){

        Item_position=position;
        Img_position=position_img;
        // Choice 0 opens the gallery picker (request 300) and choice 1 launches the camera
        // (request 100).
        new AlertDialog.Builder(this)
                .setItems(new String[]{"画册添加", "拍照添加"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, SELECT_LOAD_SHOP);
                                        break;
                                    case 1:
                                        takePhoto(SELECT_IMAGE_RESULT_CODE_CARD);

                                        break;
                                }
                            }
                        }).create().show();
    }
    /**
     * The capture output file is created first; if that fails, the camera is not started.
     */
    private void takePhoto(int requestCode) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile == null) return;
            if (currentapiVersion < Build.VERSION_CODES.N) {
                if (photoFile != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = getApplication().
                        getContentResolver().
                        insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                        );
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Runs even when no camera app resolves; in that case no output location is attached.
        startActivityForResult(takePictureIntent, requestCode);
    }

    private File createImageFile() {
        // The file goes in the public DCIM folder, so the camera app can write there and the photo
        // stays visible to the gallery.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File image = null;
        try {
            image = File.createTempFile(
                    generateFileName(),  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            ShowToast(this, "照片文件创建失败");
            return null;
        }
        // Saved for onActivityResult, which needs this path to find the photo.
        mCurrentPhotoPath = image.getAbsolutePath();
        Log.d("tag", "照片地址：" + mCurrentPhotoPath);
        return image;
    }
    public static String generateFileName() {
        // Gives a prefix like "JPEG_yyyyMMdd_HHmmss_", and createTempFile adds a generated number
        // before ".jpg", so names stay unique within one second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "JPEG_" + timeStamp + "_";
    }

    // 获取拍照或者相册的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is handled only on RESULT_OK, while a gallery result is handled whenever
        // data is present.
        switch (requestCode) {
            case SELECT_IMAGE_RESULT_CODE_CARD:
                if (resultCode == RESULT_OK) {
                    String portrait1 = mCurrentPhotoPath;
                    File file_old = new File(portrait1);
                    Log.e("相机回调file:", file_old.toString());
                    Log.e("相机回调:", "......" + portrait1);
                    try {
                        // Reads the size through available(), which for a local file gives the
                        // number of bytes left, that is the file length.
                        fileLen = new FileInputStream(file_old).available();
                        Log.e("图片长度:", "......." + fileLen);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 1048575 is 2^20 - 1, so files of 1 MiB or more, and zero-length reads, are
                    // shrunk first. The other files upload as they are.
                    if (fileLen ==0||fileLen > 1048575) {
                        Log.e("图片处理:", "111111");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // A sample size of 4 keeps every fourth pixel in each direction, so a
                        // 4000x3000 photo decodes to 1000x750, one sixteenth of the pixels.
                        opts.inSampleSize = 4;
                        Bitmap photo = BitmapFactory.decodeFile(portrait1, opts);
                        if (photo == null) {
                            ShowToast(this, "图片处理失败");
                            break;
                        }
                        File file1 = new File(portrait1);
                        try {
                            // The camera photo is overwritten in place with the smaller JPEG at
                            // quality 100, so only its pixel size shrinks.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file1));
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The dialog is shown before the upload starts and stays up until the
                        // upload reply handler closes it.
                        dialog= MProgressDiaLog.createLoading(EvaluateOrderActivity.this,getResources());
                        dialog.show();
                        UploadPic(file1);
                    } else {
                        up_count++;
                        dialog= MProgressDiaLog.createLoading(EvaluateOrderActivity.this,getResources());
                        dialog.show();
                        UploadPic(file_old);
                    }
                }
                break;
            case SELECT_LOAD_SHOP:
                if(data!=null){
                    // 从相册里面取相片的返回结果
                    Uri originalUri = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // Looks up the file-system path of the picked image in the MediaStore DATA
                    // column by reading the first row of the result.
                    Cursor c = getContentResolver().query(originalUri, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    String imagePath1 = c.getString(columnIndex);
                    c.close();
                    File file_Xiang = new File(imagePath1);
                    Log.e("相册回调:", "......" + imagePath1);
                    try {
                        fileLen = new FileInputStream(file_Xiang).available();
                        Log.e("图片长度:", "......." + fileLen);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // Same size rule as for camera photos, but the shrunk copy is written to the
                    // app cache so the user's gallery file is left alone.
                    if (fileLen ==0||fileLen > 1048575) {
                        Log.e("图片处理:", ".......");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 4;
                        Bitmap photo = BitmapFactory.decodeFile(imagePath1, opts);
                        if (photo == null) {
                            ShowToast(this, "图片处理失败");
                            break;
                        }
                        // For example, 14:23:05 with `up_count` 2 gives the file name
                        // "pic1423052.jpg" in the cache folder.
                        String hour_minute_second = DateFormat.format("kkmmss", new Date()).toString();
                        String portrait = getCacheDir() + "/pic" + hour_minute_second+up_count + ".jpg";
                        File file_PorP = new File(portrait);
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file_PorP));
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ShowToast(this, "图片处理失败");
                            break;
                        }
                        // Raised only after the copy is written, so a failed write reuses the same
                        // name next time.
                        up_count++;
                        dialog= MProgressDiaLog.createLoading(EvaluateOrderActivity.this,getResources());
                        dialog.show();
                        UploadPic(file_PorP);
                    } else {
                        Log.e("图片没处理:",".......");
                        up_count++;
                        dialog= MProgressDiaLog.createLoading(EvaluateOrderActivity.this,getResources());
                        dialog.show();
                        UploadPic(file_Xiang);
                    }
                }
                break;
        }

    }


    //上传照片
    public void UploadPic(File pic) {
        // Only the service name goes in the map, and the file is passed separately to
        // postRequest2; the reply returns under the UploadPic tag.
        Map<String, String> para = new HashMap<>();
        para.put(StaticValue.service, StaticValue.UploadPic);
        OkHttpManager.getInstance().postRequest2(para,pic, EvaluateOrderActivity.this, StaticValue.UploadPic);
    }
    public void UploadPicResult(UploadPic_Result uploadPic_result){
        // The server's file value is stored as the picture URL in the slot recorded by ClickPhoto;
        // an Img_position outside 1 to 3 stores nothing.
        String imgUrl=uploadPic_result.getData().getInfo().getFile();
        if(Img_position==1){
            list_all.get(Item_position).setImgPic1(imgUrl);
        }else if(Img_position==2){
            list_all.get(Item_position).setImgPic2(imgUrl);
        }else if(Img_position==3){
            list_all.get(Item_position).setImgPic3(imgUrl);
        }
        // Only the edited row is redrawn, and then the loading dialog from onActivityResult is
        // closed.
        updateView(Item_position,list_all);
        dialog.dismiss();
    }
    public void UploadPicNo(){
        // Relies on a dialog having been shown by onActivityResult before the upload began.
        dialog.dismiss();
        Toast.makeText(EvaluateOrderActivity.this, "网络不稳定，图片上传失败", Toast.LENGTH_SHORT).show();

    }
}
