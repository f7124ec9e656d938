/*
 * A singleton that saves a NoticeTable through the notice DAO as a suspending call.
 */
package com.calnevio.base.database.kit;

import com.calnevio.base.database.Dao;
import com.calnevio.base.database.dao.BaseDao;
import com.calnevio.base.database.entity.NoticeTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactsDbConverter {
    @NotNull
    public static final ContactsDbConverter INSTANCE = new ContactsDbConverter();


    //  ================ 公告模块 ================
    @Nullable
    public final Object saveNotice(@NotNull NoticeTable noticeTable, @NotNull Continuation<? super Unit> c) {
        BaseDao dao = Dao.INSTANCE.getNoticeDao();
        // With no notice DAO nothing is inserted and the method returns Unit at once.
        Object obj = dao != null ? dao.insert(noticeTable, c) : null;
        // Returning the COROUTINE_SUSPENDED marker tells the caller the insert is still running;
        // any other result means it finished, so Unit is returned.
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    private ContactsDbConverter() {}
}
