/*
 * Provides one shared, stateless no-argument function that builds a new GroupMemberAdapter each
 * time it is invoked, so it can serve as a lazy initializer.
 */
package com.calnevio.conversation.ui.activity;

import com.calnevio.conversation.ui.adapter.GroupMemberAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupMemberAdapterFactory extends Lambda<GroupMemberAdapter> implements Function0<GroupMemberAdapter> {
    public static final GroupMemberAdapterFactory INSTANCE = new GroupMemberAdapterFactory();

    GroupMemberAdapterFactory() {
        // The zero passed up is the function's arity, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final GroupMemberAdapter invoke() {
        return new GroupMemberAdapter();
    }
}
