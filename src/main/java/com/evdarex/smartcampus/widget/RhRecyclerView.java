/*
 * Wraps every adapter set on it in AutoLoadAdapter, which can add a header row at position 0 and a
 * footer row at the end, and asks a listener for more data when scrolling nears the bottom. The
 * scroll listener sets isLoadingMore and footer_visible, and the wrapper rereads these flags,
 * headerResource and loadMoreEnable whenever it reports counts or types. After new data arrives
 * the caller must call notifyData, which clears the loading flag, hides the footer and refreshes;
 * until then no further load is requested. Both scrolling paths cast the layout manager to
 * LinearLayoutManager.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdarex.smartcampus.R;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class RhRecyclerView extends RecyclerView {

    //头布局资源文件
    private int headerResource = -1;
    private RecyclerView.ViewHolder headHoler;
    /**
     * Only compared with -1 to switch the footer on or off; the footer view is always inflated
     * from R.layout.view_recycleview_footer.
     */
    private int footerResource = -1;    // 加载更多
    private boolean footer_visible = false;// 是否可见
    private boolean isLoadingMore = false;// 是否正在加载更多
    private boolean loadMoreEnable = false;// 是否使用加载更多
    //底部刷新监听
    private OnLoadMoreListener loadMoreListener;
    //关联Adapter
    private AutoLoadAdapter autoLoadAdapter;
    boolean move = false;
    private OnScrollListener moveListener;

    public RhRecyclerView(Context context) {
        this(context, null);
    }

    public RhRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getAdapter() == null || getLayoutManager() == null) {
                    return;
                }
                // Runs only on scroll-state changes and counts the last visible position plus four
                // as close enough: with 20 rows and row 15 last visible, 19 >= 19 starts a load.
                // The count comes from the wrapper, so header and footer rows are included.
                int lastItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() + 4;
                int itemCount = getAdapter().getItemCount();
                if (itemCount == 0) return;
                // 判断是否接近底部
                if (lastItemPosition >= (itemCount - 1)
                        && !isLoadingMore
                        && loadMoreEnable) {
                    // isLoadingMore stays true until notifyData, so later scrolls cannot request
                    // again while a load is pending.
                    loading();
                    if (footerResource != -1) {
                        //更改脚布局显示状态
                        footer_visible = true;
                        //更新适配器
                        getAdapter().notifyItemChanged(itemCount - 1);
                    }
                    //加载更多回调
                    if (loadMoreListener != null)
                        loadMoreListener.loadMoreListener();
                }
            }
        });
        //默认脚布局
        footerResource = R.layout.view_recycleview_footer;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        new SlideInBottomAnimationAdapter(adapter).setDuration(100);
        // Only the wrapper is attached, so getAdapter returns it, its positions include the
        // header, and refreshes go through notifyData or the wrapper.
        autoLoadAdapter = new AutoLoadAdapter(adapter);
        super.setAdapter(autoLoadAdapter);
    }

    /**
     * Aligns an adapter position with the top edge. With rows 10 to 15 visible, 8 is jumped to
     * directly; 12 is child 2 and is scrolled up by its top offset; 20 is jumped into view and
     * then aligned by the listener below on the next scroll callback.
     */
    public void scrollToPoint(int position) {
        final LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = getChildAt(position - firstItem).getTop();
            scrollBy(0, top);
        } else {
            // 目标在可见范围之后：先滚动到该项，滚动结束后再置顶
            scrollToPosition(position);
            move = true;
        }
        // Each call replaces the listener of the one before, so only the newest target is aligned.
        removeOnScrollListener(moveListener);
        moveListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // 获取要置顶的项在当前屏幕的位置，position 是要置顶项在 RecyclerView中的位置
                    int n = position - manager.findFirstVisibleItemPosition();
                    // Skips alignment if the target is still not among the laid-out children.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        // 获取要置顶的项顶部离RecyclerView 顶部的距离
                        int top = recyclerView.getChildAt(n).getTop();
                        // 最后的移动
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        };
        addOnScrollListener(moveListener);
    }

    public class AutoLoadAdapter extends Adapter<ViewHolder> {
        /**
         * Extreme values keep these two types apart from the data adapter's own view types, which
         * must not use them.
         */
        private final int TYPE_FOOTER = Integer.MAX_VALUE;   // 底部加载更多
        private final int TYPE_HEADER = Integer.MIN_VALUE + 1; // 头布局
        private Adapter dataAdapter;

        public AutoLoadAdapter(Adapter dataAdapter) {
            this.dataAdapter = dataAdapter;
        }

        @Override
        public int getItemViewType(int position) {
            // The header wins at position 0, and the footer is the last row only while visible;
            // otherwise, with a header, position 3 maps to data position 2.
            if (position == 0 && headerResource != -1)
                return TYPE_HEADER;
            if (position == getItemCount() - 1 && loadMoreEnable && footerResource != -1 && footer_visible)
                return TYPE_FOOTER;
            if (headerResource != -1 && position > 0)
                return dataAdapter.getItemViewType(position - 1);
            return dataAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(getContext()).inflate(R.layout.view_recycleview_footer, parent, false);
                return new FooterViewHolder(footer);
            }
            if (viewType == TYPE_HEADER) {
                View header = LayoutInflater.from(getContext()).inflate(headerResource, parent, false);
                return new HeaderViewHolder(header);
            }
            return dataAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_FOOTER || type == TYPE_HEADER)
                return;
            if (headerResource != -1) {
                dataAdapter.onBindViewHolder(holder, position - 1);
            } else {
                dataAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Data rows, plus one for a visible footer when load-more is on, plus one for a
            // header: 10 rows with both gives 12.
            int count = dataAdapter.getItemCount();
            if (loadMoreEnable) {
                if (footerResource != -1 && footer_visible) {
                    count += 1;
                }
            }
            if (headerResource != -1)
                count += 1;
            return count;
        }

        public class FooterViewHolder extends ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class HeaderViewHolder extends ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
                // Header holders are never bound, so the listener gets each newly created header
                // view to fill in.
                if (loadMoreListener != null) {
                    loadMoreListener.viewHolderListener(itemView);
                }
            }
        }
    }

    public void setheaderResource(int headerResource) {
        this.headerResource = headerResource;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
    }

    public void setHeadHoler(ViewHolder headHoler) {
        this.headHoler = headHoler;
    }

    private void loadMoreComplete() {
        isLoadingMore = false;
    }

    private void loading() {
        isLoadingMore = true;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Reopens loading, hides the footer and redraws every row through the wrapper.
     */
    public void notifyData() {
        if (getAdapter() == null)
            return;
        loadMoreComplete();
        if (footerResource != -1 && loadMoreEnable) {
            footer_visible = false;
        }
        getAdapter().notifyDataSetChanged();
    }

    public interface OnLoadMoreListener {
        void loadMoreListener();

        void viewHolderListener(View view);
    }
}
