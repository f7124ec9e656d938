/*
 * Each payload update arrives as a list of Qid and RecordPayload pairs, while a cancellation
 * carries only Qids; start and stop take no arguments.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.message.Qid
import kotlin.Pair

/**
 * 用于主组件和次级组件之间的数据通信.
 */
interface SecretRecordChannel {

  /**
   * 会话记录附带数据的更新
   */
  fun onRecordPayloads(qidList: List<Pair<Qid, RecordPayload>>)

  /**
   * 通知执行对应的记录关联资源释放动作.
   */
  fun onRecordStop()

  fun onRecordStart()
  fun onRecordsCancelled(qidList: List<Qid>)
}
