/*
 * Declares TopicTagVM, which inherits everything from CircleDynamicBaseVM and overrides nothing.
 */
package com.calnevio.conversation.circle.vm

class TopicTagVM : CircleDynamicBaseVM() {

}
