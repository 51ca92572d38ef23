/*
 * Hosts one of three address fragments (add, edit or list) in a single container, chosen at start
 * from the AddressManageTag extra. onCreate also requests permissions and starts location. Each
 * Creat and AList method puts its fragment in with replace and adds it to the back stack, so Back
 * unwinds the screens one by one. The activity watches the back stack and finishes once it holds
 * no entries, whether Back popped the last fragment or onStart found none. Extras for the add and
 * list screens are kept in fields and copied into each new fragment's arguments.
 */
package com.velmenia.hemainew.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.fragment.AddAddressFragment;
import com.velmenia.hemainew.fragment.AddressListFragment;
import com.velmenia.hemainew.fragment.UpdateAddressFragment;
import com.velmenia.hemainew.model.GetListAddressInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.sqlites.DBDao;

public class AddressManageActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    private FragmentManager fragmentManager;
    private AddAddressFragment addAddressFragment; //添加地址页面
    private UpdateAddressFragment updateAddressFragment; //编辑地址页面
    private AddressListFragment addressListFragment;

    /**
     * Read from the Visible_state and isIntent extras, default 0, and copied into every
     * AddAddressFragment's arguments.
     */
    int VisibleState;
    private int isIntent;

    /**
     * Names the first fragment to show; on a fresh start it must be present, since equals is
     * called on it.
     */
    String FragmentTag;

    private DBDao db;

    /**
     * Copied into the list fragment's arguments; either stays null when its extra is missing.
     */
    private String marketid;
    private String tag;
    /*
    *需要的权限
    */
    private static final String[] Map_PERMISSIONS = { //权限数组
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    @Override
    protected int layoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initView() {
        fragmentManager=getSupportFragmentManager();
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
        Intent intent_AddressManage=getIntent();
        //监听碎片
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        //获得权限
        requestPermission(Map_PERMISSIONS,124);
        //开启定位
        StartLication();
        FragmentTag=intent_AddressManage.getStringExtra("AddressManageTag");
        VisibleState=intent_AddressManage.getIntExtra("Visible_state",0);
        isIntent=intent_AddressManage.getIntExtra("isIntent",0);
        marketid=intent_AddressManage.getStringExtra("marketid");
        tag=intent_AddressManage.getStringExtra("tag");
        if(savedInstanceState!=null){
            // Recreated: the fragment manager has restored the fragments and their back stack.
        }else if(FragmentTag.equals("AddAddressFragment")){
            CreatAddAddressFragment();
         }else if(FragmentTag.equals("UpDateAddressFragment")){
            // The address to edit arrives as a serialized extra and is passed on unchanged as the
            // fragment's argument.
            CreatUpdateAddressFragment((GetListAddressInfo) intent_AddressManage.getSerializableExtra("GetListAddressInfo"));
        }else if(FragmentTag.equals("AddressListFragment")){
            CreatAddressListFragment();
        }
        // db is set last, so GetUser can only be used once onCreate has finished.
        db=DBDao.getInstance();
    }

    @Override
    public void onClick(View v) {

    }

    //添加 第一进入
    public void CreatAddAddressFragment(){
        addAddressFragment=new AddAddressFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("Visible_state",VisibleState);
        bundle.putInt("isIntent",isIntent);
        addAddressFragment.setArguments(bundle);
        // replace plus addToBackStack(null) lets Back restore the previous fragment: list, then
        // edit, then Back returns to the list.
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_AddressManage_LFragment,addAddressFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    //更新碎片
    public void CreatUpdateAddressFragment(GetListAddressInfo getListAddressInfo){
        updateAddressFragment=new UpdateAddressFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("GetListAddressInfo",getListAddressInfo);
        updateAddressFragment.setArguments(bundle);
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_AddressManage_LFragment,updateAddressFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
 //地址列表碎片
    public void CreatAddressListFragment(){
        addressListFragment=new AddressListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("marketid",marketid);
        bundle.putString("tag",tag);
        addressListFragment.setArguments(bundle);
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_AddressManage_LFragment,addressListFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

   public void AListUpdateAddressFragment(GetListAddressInfo getListAddressInfo){
       // Builds the same transaction as CreatUpdateAddressFragment.
       updateAddressFragment=new UpdateAddressFragment();
       Bundle bundle=new Bundle();
       bundle.putSerializable("GetListAddressInfo",getListAddressInfo);
       updateAddressFragment.setArguments(bundle);
       FragmentTransaction transaction=fragmentManager.beginTransaction();
       transaction.replace(R.id.activity_AddressManage_LFragment,updateAddressFragment);
       transaction.addToBackStack(null);
       transaction.commit();
    }

    public void AListAddAddressFragment(){
        // Builds the same transaction as CreatAddAddressFragment, with the same stored extras.
        addAddressFragment=new AddAddressFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("Visible_state",VisibleState);
        bundle.putInt("isIntent",isIntent);
        addAddressFragment.setArguments(bundle);
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_AddressManage_LFragment,addAddressFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //获取本地用户信息
    public Info GetUser(){
        return db.getUserInfo();
    }

    //退出地址管理页面
    @Override
    protected void onStart() {
        super.onStart();
        // A count of 0 at start means nothing is shown, so the activity closes instead of showing
        // an empty container.
        int num=getSupportFragmentManager().getBackStackEntryCount();
        if(num==0){
            finish();
        }
    }

    //返回监听方法
    @Override
    public void onBackStackChanged() {
        // Runs after each push or pop; 0 entries means the first fragment was popped, so the
        // activity closes with it.
        int num=getSupportFragmentManager().getBackStackEntryCount();
        if(num==0){
            finish();
        }
    }


    public void onBackPressed(){
        // With entries on the back stack this pops the top fragment, and popping the last one
        // leads onBackStackChanged to finish.
        super.onBackPressed();
    }
}
