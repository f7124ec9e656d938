package com.calnevio.moment.fragment

/**
 * 我的动态 / 我的评论列表；参数 "type" 为列表类型
 */
class MomentListFragment : TopicMomentFragment()
