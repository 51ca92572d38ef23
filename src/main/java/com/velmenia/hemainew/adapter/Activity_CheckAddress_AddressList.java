/*
 * ListView adapter that shows one row per saved address, with a checkbox, the address, the contact
 * name, the phone and an edit icon. It holds the caller's list by reference and reads each row's
 * check state from its model. Taps are not applied here; they are passed back by position to
 * CheckAddressActivity. A check change goes through IsCheck with "yes" or "no", and the edit icon
 * goes through UpDateAddress.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.CheckAddressActivity;
import com.velmenia.hemainew.model.ListAddress;

import java.util.List;

public class Activity_CheckAddress_AddressList extends BaseAdapter {

    private List<ListAddress> arrayList;
    private Context context;
    private CheckAddressActivity checkAddressActivity;

    public Activity_CheckAddress_AddressList(List<ListAddress> arrayList, Context context, CheckAddressActivity checkAddressActivity) {
        this.arrayList = arrayList;
        this.context = context;
        this.checkAddressActivity = checkAddressActivity;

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
        // The row position doubles as the item id, so an id follows the position rather than the
        // address if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is passed in. Its views are then found
        // once and kept in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            // With a null parent, the root layout's own layout parameters are not applied to the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aaddress, null);
            viewHolder = new ViewHolder();
            viewHolder.item_aaddress_ICheck = (CheckBox) convertView.findViewById(R.id.item_aaddress_ICheck);
            viewHolder.item_aaddress_TAddress = (TextView) convertView.findViewById(R.id.item_aaddress_TAddress);
            viewHolder.item_aaddress_TName = (TextView) convertView.findViewById(R.id.item_aaddress_TName);
            viewHolder.item_aaddress_TPhone = (TextView) convertView.findViewById(R.id.item_aaddress_TPhone);
            viewHolder.item_aaddress_IUpdate = (ImageView) convertView.findViewById(R.id.item_aaddress_IUpdate);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so the checkbox must be set from the model on every bind. Otherwise a
        // row would keep an earlier row's state. The earlier row's listener is dropped first, so
        // setting the box reports nothing for that row.
        viewHolder.item_aaddress_ICheck.setOnCheckedChangeListener(null);
        if (arrayList.get(position).isCheck() == false) {
            viewHolder.item_aaddress_ICheck.setChecked(false);
        } else {
            viewHolder.item_aaddress_ICheck.setChecked(true);
        }

        // The listener captures this bind's final position, so a check change reports the row now
        // shown: "yes" when checked, "no" when unchecked.
        viewHolder.item_aaddress_ICheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkAddressActivity.IsCheck(position, "yes");
                } else {
                    checkAddressActivity.IsCheck(position, "no");
                }
            }
        });

        viewHolder.item_aaddress_TAddress.setText(arrayList.get(position).getAddress());
        viewHolder.item_aaddress_TName.setText(arrayList.get(position).getContacts());
        viewHolder.item_aaddress_TPhone.setText(arrayList.get(position).getPhone());

        // The edit icon also gets a fresh listener on each bind, so a recycled row opens the
        // address it now shows.
        viewHolder.item_aaddress_IUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAddressActivity.UpDateAddress(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's five views so recycled rows skip findViewById.
     */
    class ViewHolder {
        CheckBox item_aaddress_ICheck;
        TextView item_aaddress_TAddress;
        TextView item_aaddress_TName;
        TextView item_aaddress_TPhone;
        ImageView item_aaddress_IUpdate;
    }
}
