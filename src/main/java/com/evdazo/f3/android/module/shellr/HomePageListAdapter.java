/*
 * Turns a flat list of shell items into home-screen rows of ten image tiles each, and sends a
 * tapped tile's item to the hosting page's handler. getCount reports rows, not items, and getView
 * maps row r to item indexes r*10 through r*10+9, reading each with getItem. A tile past the end
 * of the list makes getItem throw, and the catch hides that tile or its whole section. Each tile's
 * icon is chosen by its absolute index through setBgByState and getSelector, while
 * isAccessToModule decides its opacity and what a tap does in goHome.
 */
package com.evdazo.f3.android.module.shellr;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdazo.f3.android.corea.manager.App;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.ec690039.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageListAdapter extends BaseAdapter {
    private List<TTShellItem> shellList = new ArrayList<TTShellItem>();
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Width handed to HomeItemView.resizeViews on every getView call so tiles are sized to the
     * screen.
     */
    private int screenWidth;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private int height;

    public HomePageListAdapter(Context context, int width) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
        this.screenWidth = width;

        // Stub, empty-URL and failure images are all the same default tile, with memory and disc
        // caching enabled.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.module_shellr_item_default_img)
            .showImageForEmptyUri(R.drawable.module_shellr_item_default_img)
            .showImageOnFail(R.drawable.module_shellr_item_default_img)
            .cacheInMemory()
            .cacheOnDisc()
            .build();
    }

    /**
     * Returns the live list, so changes made through it change what the adapter shows.
     */
    public List<TTShellItem> getShellList() {
        return shellList;
    }

    /**
     * Replaces the list reference only; notifyDataSetChanged is not called here, so the caller
     * must trigger a redraw.
     */
    public void setShellList(List<TTShellItem> shellList) {
        this.shellList = shellList;
    }

    @Override
    public int getCount() {
        // Row count at ten items per row: 10 items give one row, 11 give two.
        return (int) Math.ceil((double) shellList.size() / 10);
    }

    @Override
    public TTShellItem getItem(int position) {
        // Takes an item index, not a row index, and throws IndexOutOfBoundsException past the end
        // of the list; getView relies on that throw to detect missing tiles.
        return shellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, which matches the row-based count.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // A new row layout is inflated on every call and convertView is ignored, so no row state
        // carries over from a recycled view.
        convertView = inflater.inflate(R.layout.module_shellr_home_list_item, null);
        holder.view = (HomeItemView) convertView.findViewById(R.id.item);

        // 头部1张图
        try {
            // Resizing sits inside the first try, so a failure here also takes the head-section
            // path in the catch.
            holder.view.resizeViews(mContext, screenWidth);
            // Slot k of row r shows item r*10+k. For example, row 1 slot 0 is item 10. The icon is
            // set before getItem, so it is applied even when getItem then throws for a missing
            // item.
            setBgByState((position * 10) + 0, holder.view.getImage_one());
            final TTShellItem itemOne = getItem((position * 10) + 0);
            // Full opacity (255) marks a module the user may open, and 100 dims one they may not.
            // The tile still gets a click listener either way, and goHome decides what happens.
            if (isAccessToModule(itemOne)) {
                holder.view.getImage_one().setAlpha(255);
            } else {
                holder.view.getImage_one().setAlpha(100);
            }
            holder.view.getImage_one().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemOne);
                }
            });
        } catch (Exception e) {
            // With no first item in this row the entire head section is removed (GONE), not just
            // one image.
            holder.view.getHead().setVisibility(View.GONE);
        }

        // head左1
        try {
            // Here getItem runs before setBgByState, so a missing item leaves this tile without an
            // icon before it is hidden.
            final TTShellItem itemTwo = getItem((position * 10) + 1);
            setBgByState((position * 10) + 1, holder.view.getImage_head_two());
            if (isAccessToModule(itemTwo)) {
                holder.view.getImage_head_two().setAlpha(255);
            } else {
                holder.view.getImage_head_two().setAlpha(100);
            }
            holder.view.getImage_head_two().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemTwo);
                }
            });
        } catch (Exception e) {
            // INVISIBLE rather than GONE keeps the missing tile's space, so the section's
            // remaining tiles keep their positions.
            holder.view.getImage_head_two().setVisibility(View.INVISIBLE);
        }

        // 中部主要2张
        // 中部左1
        try {
            setBgByState((position * 10) + 2, holder.view.getImage_middle_one());
            final TTShellItem itemThree = getItem((position * 10) + 2);
            if (isAccessToModule(itemThree)) {
                holder.view.getImage_middle_one().setAlpha(255);
            } else {
                holder.view.getImage_middle_one().setAlpha(100);
            }
            holder.view.getImage_middle_one().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemThree);
                }
            });
        } catch (Exception e) {
            // Trace with 13 items, row 1: items 10 to 12 fill slots 0 to 2, slots 3 and 4 turn
            // invisible, and slots 5 and 7 fail, so the middle-after and bottom sections go GONE.
            holder.view.getMiddle().setVisibility(View.GONE);
        }

        // 中部右1
        try {
            setBgByState((position * 10) + 3, holder.view.getImage_middler_two());
            final TTShellItem itemFour = getItem((position * 10) + 3);
            if (isAccessToModule(itemFour)) {
                holder.view.getImage_middler_two().setAlpha(255);
            } else {
                holder.view.getImage_middler_two().setAlpha(100);
            }
            holder.view.getImage_middler_two().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemFour);
                }
            });
        } catch (Exception e) {
            holder.view.getImage_middler_two().setVisibility(View.INVISIBLE);
        }

        // 中部右2
        try {
            setBgByState((position * 10) + 4, holder.view.getImage_middler_three());
            final TTShellItem itemFive = getItem((position * 10) + 4);
            if (isAccessToModule(itemFive)) {
                holder.view.getImage_middler_three().setAlpha(255);
            } else {
                holder.view.getImage_middler_three().setAlpha(100);
            }
            holder.view.getImage_middler_three().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemFive);
                }
            });
        } catch (Exception e) {
            holder.view.getImage_middler_three().setVisibility(View.INVISIBLE);
        }

        // 第二排主要2张
        // 中部左2
        try {
            setBgByState((position * 10) + 5, holder.view.getImage_afterMiddler_one());
            final TTShellItem itemSix = getItem((position * 10) + 5);
            if (isAccessToModule(itemSix)) {
                holder.view.getImage_afterMiddler_one().setAlpha(255);
            } else {
                holder.view.getImage_afterMiddler_one().setAlpha(100);
            }
            holder.view.getImage_afterMiddler_one().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemSix);
                }
            });
        } catch (Exception e) {
            // A missing sixth-slot item removes the whole section that begins with it.
            holder.view.getAfterMiddler().setVisibility(View.GONE);
        }

        // 中部右3
        try {
            setBgByState((position * 10) + 6, holder.view.getImage_afterMiddler_two());
            final TTShellItem itemSeven = getItem((position * 10) + 6);
            if (isAccessToModule(itemSeven)) {
                holder.view.getImage_afterMiddler_two().setAlpha(255);
            } else {
                holder.view.getImage_afterMiddler_two().setAlpha(100);
            }
            holder.view.getImage_afterMiddler_two().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemSeven);
                }
            });
        } catch (Exception e) {
            holder.view.getImage_afterMiddler_two().setVisibility(View.INVISIBLE);
        }

        // 第三排主要2张
        // 排底左
        try {
            setBgByState((position * 10) + 7, holder.view.getImage_bottom_one());

            final TTShellItem itemEight = getItem((position * 10) + 7);
            if (isAccessToModule(itemEight)) {
                holder.view.getImage_bottom_one().setAlpha(255);
            } else {
                holder.view.getImage_bottom_one().setAlpha(100);
            }
            holder.view.getImage_bottom_one().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemEight);
                }
            });
        } catch (Exception e) {
            // The same rule applies to the bottom section, keyed on its first slot.
            holder.view.getBtm().setVisibility(View.GONE);
        }

        // 排底 右
        try {
            setBgByState((position * 10) + 8, holder.view.getImage_bottom_two());

            final TTShellItem itemNine = getItem((position * 10) + 8);
            if (isAccessToModule(itemNine)) {
                holder.view.getImage_bottom_two().setAlpha(255);
            } else {
                holder.view.getImage_bottom_two().setAlpha(100);
            }
            holder.view.getImage_bottom_two().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemNine);
                }
            });
        } catch (Exception e) {
            holder.view.getImage_bottom_two().setVisibility(View.INVISIBLE);
        }

        // 排底3
        try {
            setBgByState((position * 10) + 9, holder.view.getImage_bottom_three());

            final TTShellItem itemTen = getItem((position * 10) + 9);
            if (isAccessToModule(itemTen)) {
                holder.view.getImage_bottom_three().setAlpha(255);
            } else {
                holder.view.getImage_bottom_three().setAlpha(100);
            }
            holder.view.getImage_bottom_three().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome(itemTen);
                }
            });
        } catch (Exception e) {
            holder.view.getImage_bottom_three().setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView name;
        ImageView image;
        RelativeLayout container;

        TextView name1;
        ImageView image1;
        RelativeLayout container1;

        HomeItemView view;

        public void setContent(View v) {

        }

        public ViewHolder() {
        }
    }

    private void setBgByState(int position, ImageView img) {
        // Icon names are 1-based, so absolute index 12 looks up module_shellr_icon13_n and
        // module_shellr_icon13_p.
        int relPosition = position + 1;

        String baseIconName = "module_shellr_icon" + relPosition;

        // 该像素图名称
        String nName = baseIconName + "_n";
        String pName = baseIconName + "_p";

        // 从资源中 获取该资源ID
        int nid = Engine.getDrawableResourceIdByName(nName);
        int pid = Engine.getDrawableResourceIdByName(pName);

        // 如果该资源不存在 则 取出默认的icon
        if (nid < 1) {
            nid = R.drawable.module_shellr_icon1_n;
        }
        if (pid < 1) {
            pid = R.drawable.module_shellr_icon1_p;
        }
        img.setImageDrawable(getSelector(nid, pid));
    }

    /**
     * States are matched in the order they are added, so pressed, focused and selected are checked
     * before the plain enabled state, which would otherwise also match an enabled pressed view.
     */
    public StateListDrawable getSelector(int normal, int pressed) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] { android.R.attr.state_pressed }, mContext.getResources().getDrawable(pressed));
        bg.addState(new int[]{android.R.attr.state_focused}, mContext.getResources().getDrawable(pressed));
        bg.addState(new int[]{android.R.attr.state_selected}, mContext.getResources().getDrawable(pressed));
        bg.addState(new int[] { android.R.attr.state_enabled }, mContext.getResources().getDrawable(normal));
        return bg;
    }

    /**
     * 点击方法
     */
    private void goHome(TTShellItem item) {
        // Access is checked again at click time, so a dimmed tile only shows a toast.
        if (isAccessToModule(item)) {
            // The item travels as message.obj; the cast below needs mContext to be a HomePage, or
            // it throws ClassCastException.
            Message message = new Message();
            message.obj = item;
            ((HomePage)mContext).getHandler().sendMessage(message);
        } else {
            Toast.makeText(mContext, "对不起，您没有权限访问该模块", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断模块是否有权限访问
     */
    private boolean isAccessToModule(TTShellItem item) {
        // Plug id and module type are passed as strings along with the user's disabled-auth set.
        return App.hasAccessToModule(App.getUserDisabledAuths(), String.valueOf(item.getPlugId()),
                String.valueOf(item.getModuleType()));
    }
}
