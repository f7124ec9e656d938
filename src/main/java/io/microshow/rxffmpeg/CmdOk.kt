package io.microshow.rxffmpeg

/**
 * 命令执行结果。
 * @param id 任务ID
 * @param ok 是否执行成功
 * @param command 执行的命令数组
 * @param message 失败时的错误信息，成功时为空
 */
class CmdOk(val id: Int, val ok: Boolean, val command: Array<String>, val message: String)
