/*
 * Extension that posts the attention flag to PrettyNumVM.attentionData through postValue, so it
 * can be called off the main thread.
 */
package com.calnevio.user.vm

fun PrettyNumVM.postAttentionState(isAttention: Boolean) {
    attentionData.postValue(isAttention)
}
