/*
 * Shows saved addresses, one row each, with the address and house number, the contact name with
 * gender, the phone, a default-address checkbox and an edit icon. Taps go to AddressListFragment
 * by position: a row tap to CheckAddress, the edit icon to UpDateAddress, and the checkbox to
 * CheckDefaultAddress. When the adapter tag is "1", an address whose is_out is not "0" cannot
 * become the default; the box is unchecked and a notice dialog is shown instead. Choosing a
 * default also rewrites the statuses in the list and redraws every row.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.fragment.AddressListFragment;
import com.velmenia.hemainew.model.GetListAddressInfo2;

import java.util.List;

public class Fragment_AddressList_AddressList extends BaseAdapter{

    /**
     * Index of the last row bound whose status is "1".
     */
    private int normal_postion;
    private List<GetListAddressInfo2> arrayList;
    private Context context;
    private AddressListFragment addressListFragment;
    /**
     * "1" turns on the delivery-range check in the checkbox listener; any other value skips it. It
     * must not be null, since the listener calls tag.equals.
     */
    private String tag = "";

    public Fragment_AddressList_AddressList(List<GetListAddressInfo2> arrayList, Context context, AddressListFragment addressListFragment, String tag) {
        this.arrayList = arrayList;
        this.context = context;
        this.addressListFragment = addressListFragment;
        this.tag = tag;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Views are looked up once per new row and kept in its ViewHolder tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            viewHolder = new ViewHolder();
            viewHolder.select_address = (RelativeLayout) convertView.findViewById(R.id.rl_select);
            viewHolder.item_address_TAddress = (TextView) convertView.findViewById(R.id.item_address_TAddress);
            viewHolder.item_address_TName = (TextView) convertView.findViewById(R.id.item_address_TName);
            viewHolder.item_address_TPhone = (TextView) convertView.findViewById(R.id.item_address_TPhone);
            viewHolder.item_address_CDefaultAddress = (CheckBox) convertView.findViewById(R.id.item_address_CDefaultAddress);
            viewHolder.item_address_IEdit = (ImageView) convertView.findViewById(R.id.item_address_IEdit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Three spaces separate the address from the house number; contact and gender are joined
        // with no separator.
        viewHolder.item_address_TAddress.setText(arrayList.get(position).getAddress()+"   "+arrayList.get(position).getHouse_number());
        viewHolder.item_address_TName.setText(arrayList.get(position).getContacts()+ arrayList.get(position).getGender());
        viewHolder.item_address_TPhone.setText(arrayList.get(position).getPhone());

        // Listeners are set on every bind so that they capture the position now shown, not the one
        // a reused row had before.
        viewHolder.select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListFragment.CheckAddress(position);
            }
        });
        // Status "1" marks the default address.
        if(arrayList.get(position).getStatus().equals("1")) {
            viewHolder.item_address_CDefaultAddress.setChecked(true);
            normal_postion=position;
        }else {
            viewHolder.item_address_CDefaultAddress.setChecked(false);
        }
        //选择默认地址
        viewHolder.item_address_CDefaultAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(tag.equals("1")){
                    // "0" in is_out lets the address become the default; any other value is
                    // refused.
                    if(arrayList.get(position).getIs_out().equals("0")){
                        addressListFragment.CheckDefaultAddress(position);

                        // Every row is cleared, drawn or not, and the new one set, so the list
                        // keeps one status "1". notifyDataSetChanged then rebinds every checkbox
                        // from those values.
                        for (GetListAddressInfo2 address : arrayList) address.setStatus("0");
                        arrayList.get(position).setStatus("1");
                        notifyDataSetChanged();
                    }else{
                        // A click has already toggled the CheckBox before onClick runs, so setting
                        // it back to false undoes the tick of a refused address.
                        viewHolder.item_address_CDefaultAddress.setChecked(false);
                        addressListFragment.showVoiceDialog("提示","当前选择的地址超出配送范围，请重新选择！", "我知道了", "",1);
                    }
                }else{
                    // Without the range check, any address can become the default.
                    addressListFragment.CheckDefaultAddress(position);

                    for (GetListAddressInfo2 address : arrayList) address.setStatus("0");
                    arrayList.get(position).setStatus("1");
                    notifyDataSetChanged();
                }

            }
        });
        //进入编辑地址
        viewHolder.item_address_IEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListFragment.UpDateAddress(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RelativeLayout select_address;        //整个条目
        TextView item_address_TAddress;       //地址
        TextView item_address_TName;          //姓名
        TextView item_address_TPhone;         //电话
        CheckBox item_address_CDefaultAddress;//是否为默认地址
        ImageView item_address_IEdit;        //编辑该地址

    }

}
