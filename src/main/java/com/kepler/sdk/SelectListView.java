package com.kepler.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.jdsdk.R;
import com.kepler.jd.Listener.FaceCommonCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListView extends LinearLayout {

    public Context context;
    public List<Item> items = new ArrayList<Item>();
    public Map<String, Item> itemMap = new HashMap<String, Item>();
    public Item logoutItem;
    public ListView listView;
    public ItemAdapter adapter;
    public FaceCommonCallBack<Item> callBack;

    public SelectListView(Context context) throws Exception {
        super(context);
        this.context = context;
        loadItems();
        initView();
    }

    private void loadItems() throws Exception {
        String[] itemids = SdkConfig2.getInstance().getItemIds();
        if (itemids == null) {
            throw new Exception(app.core.StringDecoder.decode(""));
        } else {
            getAllData();
            for (String itemid : itemids) {
                if (itemMap.containsKey(itemid)) {
                    Item item = itemMap.get(itemid);
                    if (item != null) {
                        items.add(item);
                        item.selected = true;
                    }
                }

            }
        }
    }

    private void initView() {
        listView = new ListView(context);
        adapter = new ItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = items.get(position);
                if (callBack != null && item != null) {
                    callBack.callBack(item);
                }
            }
        });
        addView(listView);
    }

    private void getAllData() {
        int orderIcon = R.drawable.seclect_item_orderlist;
        int historyIcon = R.drawable.seclect_item_history;
        int searchIcon = R.drawable.seclect_item_serch;
        int messageIcon = R.drawable.seclect_item_no_has_message;
        int logoutIcon = R.drawable.seclect_item_logout;

        itemMap.put(app.core.StringDecoder.decode(""), new Item(1, ResourceHelper.getInstance().getString(app.core.StringDecoder.decode("")), orderIcon, SdkConfig2.getInstance().getOrderUrl()));
        itemMap.put(app.core.StringDecoder.decode(""), new Item(2, ResourceHelper.getInstance().getString(app.core.StringDecoder.decode("")), historyIcon, SdkConfig2.getInstance().historyUrl));
        itemMap.put(app.core.StringDecoder.decode(""), new Item(3, ResourceHelper.getInstance().getString(app.core.StringDecoder.decode("")), searchIcon, SdkConfig2.getInstance().searchUrl));
        itemMap.put(app.core.StringDecoder.decode(""), new Item(4, ResourceHelper.getInstance().getString(app.core.StringDecoder.decode("")), messageIcon, SdkConfig2.getInstance().noMessageUrl));
        logoutItem = new Item(5, ResourceHelper.getInstance().getString(app.core.StringDecoder.decode("")), logoutIcon, null);
        itemMap.put(app.core.StringDecoder.decode(""), logoutItem);
    }

    public class ItemAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public ItemAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            int layout = R.layout.more_select_item;
            int text = R.id.more_select_item_text;
            int image = R.id.more_select_item_image;

            if (convertView == null) {
                convertView = ResourceHelper.getInstance().getItemLayout(app.core.StringDecoder.decode(""));
                holder = new ViewHolder();
                View titleview = ResourceHelper.getInstance().findView(text, convertView);
                if (titleview instanceof TextView) {
                    holder.titleView = (TextView) titleview;
                }
                View iconedview = ResourceHelper.getInstance().findView(image, convertView);
                if (iconedview instanceof ImageView) {
                    holder.iconView = (ImageView) iconedview;
                }

                convertView.setTag(holder);
            } else {
                Object obj = convertView.getTag();
                holder = (obj instanceof ViewHolder) ? (ViewHolder) obj : null;
            }

            Item item = items.get(position);
            if (holder != null && holder.titleView != null) {
                holder.titleView.setText(item.title);
            }

            if (holder != null && holder.iconView != null) {
                holder.iconView.setImageResource(item.iconRes);
            }
            return convertView;
        }
    }

    public final class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setCommonCallBack(FaceCommonCallBack<Item> callBack) {
        this.callBack = callBack;
    }

    public void addLogoutItem() {
        if (!logoutItem.selected) {
            items.add(logoutItem);
            logoutItem.selected = true;
        }
        refresh();
    }

    public void removeLogoutItem() {
        if (logoutItem.selected) {
            items.remove(logoutItem);
            logoutItem.selected = false;
        }
        refresh();
    }

    public final class Item {
        public int id;
        public String title;
        public int iconRes;
        public String url;
        public boolean selected;

        public Item(int id, String title, int iconRes, String url) {
            this.title = title;
            this.id = id;
            this.iconRes = iconRes;
            this.url = url;
        }
    }
}
