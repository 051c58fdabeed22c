/*
 * A draggable overlay panel, added directly to the WindowManager, for editing the click
 * configuration of the page described by the current ClickResult. setClickResult and the add
 * button call refreshUi, which looks up the page's pageId in mixConfig and shows its eventId and
 * status. It also fills MyAdapter with the item's fixed params plus the click's params as
 * checkboxes. Pressing add turns the rows into a ConfigItem through buildConfigItem, stores it in
 * the local config and passes that config to mixConfig. Refresh pulls the remote config through
 * ConfigSource into mixConfig. Export saves mixConfig to the cache file and opens a share chooser.
 */
package com.tencent.xrecom.xgather.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.xrecom.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FloatView extends LinearLayout {
    private boolean attached;
    /**
     * Last finger position in screen coordinates. It starts as the window's initial offset of
     * 50,150 and is overwritten on every touch of the drag button.
     */
    private float rawX = 50;
    private float rawY = 150;
    /**
     * Finger position inside the drag button at ACTION_DOWN. updatePosition subtracts it so the
     * window does not jump under the finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * touchReleased and dragging decide what longPressRunnable does 90 ms after a press.
     */
    private boolean touchReleased;
    private boolean dragging;
    private TextView configStatusText;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private TextView clickIdText;
    private EditText eventIdEdit;
    private MyAdapter adapter;
    private ListView listView;
    private TextView addButton;

    /**
     * mixConfig receives the local and remote configs separately, and refreshUi reads items,
     * version and hasRemote from it. config holds only the items added in this panel.
     */
    private MixConfig mixConfig = new MixConfig();
    private Config config = new Config();

    private View dragButton;
    /**
     * Set by setClickResult. Its pageId becomes the clickId of items created here.
     */
    private ClickResult clickResult;

    /**
     * Runs 90 ms after ACTION_DOWN. If the finger has already lifted, the press counts as a tap
     * and onTap is called. Otherwise drag mode starts, so later ACTION_MOVE events move the
     * window. The runnable is not removed on ACTION_UP, which is what lets a quick press still
     * reach onTap once the delay ends.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchReleased) {
                onTap(FloatView.this);
            } else {
                dragging = true;
            }
        }
    };

    public FloatView(Context context) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        this.setBackgroundColor(Color.YELLOW);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById calls below search inside the panel.
        LayoutInflater.from(context).inflate(R.layout.click_report_layout, this);
        clickIdText = (TextView)findViewById(R.id.clickId);
        eventIdEdit = (EditText)findViewById(R.id.editText);
        listView = (ListView)findViewById(R.id.listView);
        dragButton = findViewById(R.id.btnDrag);
        configStatusText = (TextView) findViewById(R.id.configStatus);

        adapter = new MyAdapter(context);
        listView.setAdapter(adapter);
        // Switches to the key/value entry panel and clears any text left from a previous entry.
        findViewById(R.id.addParamBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View addPanel = findViewById(R.id.addParamPanel);
                View mainContent = findViewById(R.id.mainContent);

                addPanel.setVisibility(VISIBLE);
                mainContent.setVisibility(GONE);

                EditText editKey = (EditText) findViewById(R.id.editKey);
                EditText editValue = (EditText) findViewById(R.id.editValue);
                editKey.setText("");
                editValue.setText("");
            }
        });
        // Forces a network fetch whose result replaces the remote part of mixConfig.
        findViewById(R.id.refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadConfig();
            }
        });
        findViewById(R.id.export).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exportConfig();
            }
        });
        findViewById(R.id.concelAddParamBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View addPanel = findViewById(R.id.addParamPanel);
                View mainContent = findViewById(R.id.mainContent);

                addPanel.setVisibility(GONE);
                mainContent.setVisibility(VISIBLE);
            }
        });

        // Both fields are trimmed and must be non-empty. A valid pair becomes a fixed param row at
        // the top of the list, and the view returns to the main content. Otherwise a toast is
        // shown and the entry panel stays open.
        findViewById(R.id.confirmAddParamBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editKey = (EditText) findViewById(R.id.editKey);
                EditText editValue = (EditText) findViewById(R.id.editValue);
                String key = editKey.getText().toString().trim();
                String value = editValue.getText().toString().trim();
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    adapter.addRow(key, value);
                    View addPanel = findViewById(R.id.addParamPanel);
                    View mainContent = findViewById(R.id.mainContent);
                    addPanel.setVisibility(GONE);
                    mainContent.setVisibility(VISIBLE);
                } else {
                    Toast.makeText(context, "key or value 不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        addButton = (TextView) findViewById(R.id.addBtn);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a non-empty event id and a page id from the current ClickResult. If either
                // is missing, a toast is shown and nothing is stored.
                String eventId = eventIdEdit.getText().toString().trim();
                if(TextUtils.isEmpty(eventId)) {
                    Toast.makeText(context, "eventId 不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                String clickId;
                if(clickResult != null) {
                    clickId = clickResult.pageId;
                } else {
                    clickId = "";
                }
                if(TextUtils.isEmpty(clickId)) {
                    Toast.makeText(context, "无法配置，缺少clickId", Toast.LENGTH_SHORT).show();
                    return;
                }

                // buildConfigItem starts from the adapter's current item and replaces params and
                // paramsConfList with what the rows now show. addItem replaces any entry in config
                // that has the same clickId.
                Config.ConfigItem newItem = adapter.buildConfigItem();
                newItem.eventId = eventId;
                newItem.clickId = clickId;
                config.addItem(newItem);

                // mixConfig is given the whole local config again so it sees the new item.
                // refreshUi then redraws everything from mixConfig.
                mixConfig.setLocalConfig(config);
                refreshUi();
            }
        });

        dragButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are screen-based, so they stay correct while the window itself
                // moves. They are captured for every action before the switch.
                rawX = event.getRawX();
                rawY = event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchReleased = false;
                        touchOffsetX = event.getX();
                        touchOffsetY = event.getY();
                        // A press held past 90 ms starts a drag; a shorter press ends as a tap.
                        postDelayed(longPressRunnable, 90);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging) {
                            updatePosition();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        touchReleased = true;
                        if (dragging) {
                            dragging = false;
                        }
                        break;
                }
                // Returning true, above all for ACTION_DOWN, is what keeps the following MOVE and
                // UP events coming to this listener.
                return true;
            }
        });

        // The local config is registered before the first fetch, so mixConfig has it even if
        // loading fails. refreshUi draws at once, before the asynchronous load returns.
        mixConfig.setLocalConfig(config);
        loadConfig();
        refreshUi();
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mixConfig is passed where a Config is expected, so the file holds mixConfig's toJson output.
     * The file is then offered through ACTION_SEND as a file URI. A failed save shows a toast and
     * stops. A failure to start the chooser is only logged.
     */
    private void exportConfig() {
        File configFile = ConfigSource.getInstance().getCacheFile();
        if(!ConfigSource.getInstance().saveConfig(mixConfig)) {
            Toast.makeText(getContext(), "生成配置文件失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(configFile));
        share.setType("text/txt");
        try {
            context.startActivity(Intent.createChooser(share, configFile.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * force is true, so the in-memory config is skipped and a network request is made. The
     * callback runs on the main thread, where the views and toasts are touched. If a request is
     * already pending, nothing happens, not even a toast.
     */
    private void loadConfig() {
        ConfigSource.getInstance().loadConfig(true, new ConfigSource.Callback<Config>() {
            @Override
            public void onResult(boolean success, Config result) {
                if(success) {
                    mixConfig.setRemoteConfig(result);
                    refreshUi();
                    Toast.makeText(getContext(), "加载成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rebuilds every view from clickResult and mixConfig and hides the add panel, discarding any
     * half-typed key/value entry. The event id field is cleared and refilled only when the page
     * already has an item.
     */
    private void refreshUi() {
        int colorGreen = Color.parseColor("#884e9c4e");
        int colorGray = Color.parseColor("#818291");

        String clickId;
        if(clickResult != null) {
            clickId = clickResult.pageId;
        } else {
            clickId = "";
        }
        clickIdText.setText("页面ID: " + clickId);
        eventIdEdit.setText("");

        View addPanel = findViewById(R.id.addParamPanel);
        View mainContent = findViewById(R.id.mainContent);
        addPanel.setVisibility(GONE);
        mainContent.setVisibility(VISIBLE);

        TextView versionText = (TextView) findViewById(R.id.versionText);
        TextView modifiedText = (TextView) findViewById(R.id.modifiedText);

        if (mixConfig == null) {
            eventIdEdit.setBackgroundColor(0x88ff0000);
            eventIdEdit.setText("配置信息未加载");
            eventIdEdit.setEnabled(false);
            adapter.setData(null, clickResult);
            configStatusText.setText("无法配置");
        } else {
            // The summary shows total/new/modified item counts. For example, 10 items with 2 NEW
            // and 1 MODIFIED give 10/2/1. Items with any other status count only in the total.
            if(mixConfig.hasRemote) {
                modifiedText.setTextColor(colorGray);
                versionText.setTextColor(colorGray);
                int modifiedCount = 0, addCount = 0;
                int total = mixConfig.items.size();
                for (Config.ConfigItem item : mixConfig.items.values()) {
                    if (item.status == Config.Status.NEW) {
                        ++addCount;
                    } else if (item.status == Config.Status.MODIFIED) {
                        ++modifiedCount;
                    }
                }

                versionText.setText("版本号: " + mixConfig.version);
                modifiedText.setText(String.format("总增改: %d/%d/%d ", total, addCount, modifiedCount));
            } else {
                modifiedText.setTextColor(0x88ff0000);
                versionText.setTextColor(0x88ff0000);
                versionText.setText("版本号: (未同步)");
                modifiedText.setText("总增改: （未同步）");
            }

            configStatusText.setTextColor(0x88ff0000);
            // Without a page id nothing can be configured, so the list is emptied, click params
            // included.
            if (TextUtils.isEmpty(clickId)) {
                configStatusText.setTextColor(0x88ff0000);
                configStatusText.setText("无法配置");
                adapter.setData((Config.ConfigItem) null, null);
            } else {
                // Looked up by pageId, which matches the clickId key that Config.addItem uses.
                Config.ConfigItem configItem = mixConfig.getItem(clickId);
                eventIdEdit.setEnabled(true);
                // The adapter is refilled even when no item exists, so the click's params still
                // appear, unchecked.
                adapter.setData(configItem, clickResult);
                if (configItem == null) {
                    configStatusText.setText("未配置");
                    eventIdEdit.setText("");
                    eventIdEdit.setBackgroundColor(0x88ff0000);
                    eventIdEdit.setHint("输入上报ID");
                } else {
                    eventIdEdit.setBackgroundColor(colorGreen);
                    eventIdEdit.setText(configItem.eventId);

                    configStatusText.setTextColor(colorGreen);
                    configStatusText.setText("已配置");
                }
            }
        }
    }

    /**
     * Called by FloatViewHelper for each click; the panel redraws at once.
     */
    public void setClickResult(ClickResult clickResult) {
        this.clickResult = clickResult;
        refreshUi();
    }

    /**
     * Adds 0.5 so the later int cast rounds to the nearest value. At density 2.0, 250 dp gives
     * 500.5, cast to 500, and 1.3 dp gives 3.1, cast to 3.
     */
    public static float dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    /**
     * Keeps the grabbed point under the finger. With rawX 300 and touchOffsetX 20, the window's
     * left edge moves to x 280. Because show3 sets gravity to TOP|LEFT, x and y are offsets from
     * the screen's top-left corner.
     */
    private void updatePosition() {
        if (layoutParams != null) {
            layoutParams.x = (int) (rawX - touchOffsetX);
            layoutParams.y = (int) (rawY - touchOffsetY);
            windowManager.updateViewLayout(FloatView.this, layoutParams);
        }
    }

    /**
     * Called from longPressRunnable after a short press on the drag button. The body is empty, so
     * a tap does nothing unless a subclass overrides it.
     */
    public void onTap(View v) {

    }

    /**
     * The attached flag makes repeated calls add the view to the WindowManager only once; later
     * calls leave size and position unchanged. FLAG_NOT_TOUCH_MODAL lets touches outside the
     * 250×300 dp panel reach the windows behind it. TYPE_SYSTEM_ALERT places the panel above other
     * apps, which needs the overlay permission.
     */
    public void show3 () {
        if (!attached) {
            attached = true;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            int width = (int) dpToPx(context, 250);
            int height = (int) dpToPx(context, 300);

            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.x = (int) rawX;
            layoutParams.y = (int) rawY;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            windowManager.addView(this, layoutParams);
        }
    }

    /**
     * Non-selectable rows are fixed key/value params with a delete action. Selectable rows are
     * click params, and the checkbox decides whether the key is reported.
     */
    private static class ItemData {
        String key;
        String value;
        boolean selectable = false;
        boolean selected = true;
    }

    /**
     * Holds the rows for the current page and turns them back into a ConfigItem. setData replaces
     * the rows wholesale; addRow, the checkboxes and delete edit them in place.
     */
    private static class MyAdapter extends BaseAdapter {
        private Context context;

        private ArrayList<ItemData> rows = new ArrayList<>();
        private Config.ConfigItem configItem;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void addRow(String key, String value) {
            ItemData itemData = new ItemData();
            itemData.key = key;
            itemData.value = value;
            itemData.selectable = false;
            // Index 0 puts a newly added param at the top of the list.
            rows.add(0, itemData);
            notifyDataSetChanged();
        }

        /**
         * The item's fixed params come first, then every click param, checked only if its key is
         * in configItem.paramsConfList. For example, params {a:1}, click params {b:2, c:3} and
         * paramsConfList [c] give rows a (fixed), b (unchecked) and c (checked). Null values
         * become empty strings. Rows added with addRow but not yet saved are lost.
         */
        public void setData(Config.ConfigItem configItem, ClickResult clickResult) {
            this.configItem = configItem;

            ArrayList<ItemData> newRows = new ArrayList<ItemData>();
            if(configItem != null) {
                if (configItem.params != null) {
                    for (Map.Entry<String, String> itr : configItem.params.entrySet()) {
                        ItemData itemData = new ItemData();
                        itemData.key = itr.getKey();
                        itemData.value = itr.getValue() == null ? "" : itr.getValue();
                        itemData.selectable = false;
                        newRows.add(itemData);
                    }
                }
            }

            HashMap<String, String> params = clickResult != null ? clickResult.params : null;
            if (params != null) {
                for (Map.Entry<String, String> itr : params.entrySet()) {
                    ItemData itemData = new ItemData();
                    itemData.key = itr.getKey();
                    itemData.value = itr.getValue() == null ? "" : itr.getValue();
                    itemData.selectable = true;
                    itemData.selected = false;
                    if (configItem != null && configItem.paramsConfList != null) {
                        if (configItem.paramsConfList.contains(itemData.key)) {
                            itemData.selected = true;
                        }
                    }
                    newRows.add(itemData);
                }
            }

            rows = newRows;
            notifyDataSetChanged();
        }

        /**
         * Fixed rows become params and checked click rows become paramsConfList; unchecked rows
         * are dropped. With the rows from the setData example, the result has params {a:1} and
         * paramsConfList [c]. The copied eventId is overwritten by the caller.
         */
        public Config.ConfigItem buildConfigItem() {
            Config.ConfigItem newItem = new Config.ConfigItem(configItem);
            HashMap<String, String> params = new HashMap<String, String>();
            ArrayList<String> paramsConfList = new ArrayList<String>();
            for(ItemData itr : rows) {
                if(itr.selectable) {
                    if(itr.selected) {
                        paramsConfList.add(itr.key);
                    }
                } else {
                    params.put(itr.key, itr.value);
                }
            }

            newItem.paramsConfList = paramsConfList;
            newItem.params = params;
            return newItem;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.click_report_layout_item, null);
            int colorText = Color.parseColor("#aaa9ac");

            TextView keyView = (TextView) convertView.findViewById(R.id.key);
            TextView valueView = (TextView) convertView.findViewById(R.id.value);
            TextView actionView = (TextView) convertView.findViewById(R.id.textView);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            keyView.setTextColor(colorText);
            valueView.setTextColor(colorText);
            actionView.setTextColor(colorText);
            checkBox.setTextColor(colorText);

            final ItemData data = rows.get(position);
            keyView.setText(data.key);
            valueView.setText(data.value);
            if(data.selectable) {
                actionView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(data.selected);
                // Writes straight into the row's ItemData, which buildConfigItem reads when add is
                // pressed.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        data.selected = isChecked;
                    }
                });
                actionView.setOnClickListener(null);
            } else {
                actionView.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);

                actionView.setText("删除");
                actionView.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
                // Removes the row at the position bound here. notifyDataSetChanged rebinds every
                // view, so later rows carry their new positions before the next click.
                actionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rows.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }
    }
}
