package com.evdarex.smartcampus.listener;

/**
 * 商家点评项目内view点击监听
 */
public interface CommentItemViewClickListener {

	/**
	 * view的点击监听
	 *
	 * @param position
	 *            当前view在评论列表的位置
	 * @param clickType
	 *            点击类型，由调用方定义
	 */
	void onViewClickListener(int position, int clickType);
}
