/*
 * Builds five orders with rider_status 0 to 4 and renders each row through both order adapters,
 * expecting the same order number, status text and goods names from each.
 */
package com.velmenia.hemainew.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.GetListOrderInfo;
import com.velmenia.hemainew.model.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order list and the search results show an order's rider_status code as text, and its goods joined by "+". */
@RunWith(RobolectricTestRunner.class)
public class OrderListAdaptersTest {

    @Test
    public void ordersShowTheirStatusAndGoods() {
        Context context = RuntimeEnvironment.getApplication();
        List<GetListOrderInfo> rows = new ArrayList<>();
        for (int status = 0; status <= 4; status++) {
            GetListOrderInfo order = new GetListOrderInfo();
            order.setRider_sn("sn" + status);
            order.setRider_status(String.valueOf(status));
            order.setPic("/upload/shop.png");
            List<Goods> goods = new ArrayList<>();
            // The goods count is status % 3 + 1: status 0 gives 1, status 2 gives 3, and status 4
            // gives 4 % 3 + 1 = 2, matching names.
            for (String name : Arrays.asList("小青菜", "土豆", "香菇").subList(0, status % 3 + 1)) {
                Goods g = new Goods();
                g.setGname(name);
                goods.add(g);
            }
            order.setGoods(goods);
            rows.add(order);
        }
        // Index i matches rider_status i, so states gives the text for codes 0 to 4.
        String[] states = {"待接单", "配送中", "已送达", "自提", "已评价"};
        String[] names = {"小青菜", "小青菜+土豆", "小青菜+土豆+香菇", "小青菜", "小青菜+土豆"};
        for (BaseAdapter adapter : new BaseAdapter[]{new Activity_Order_Adapter(rows, context),
                new Activity_Order_search_Adapter(rows, context)}) {
            for (int i = 0; i < rows.size(); i++) {
                // No row is offered for reuse, and a throwaway FrameLayout serves as the parent.
                View row = adapter.getView(i, null, new FrameLayout(context));
                assertEquals("sn" + i, ((TextView) row.findViewById(R.id.item_OrderList_TOrder_Sn)).getText().toString());
                assertEquals(states[i], ((TextView) row.findViewById(R.id.item_OrderList_TState)).getText().toString());
                assertEquals(names[i], ((TextView) row.findViewById(R.id.item_OrderList_TName)).getText().toString());
            }
        }
    }
}
