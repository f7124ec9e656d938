/*
 * Static helpers that act on a BatchMessageDatabase record: storing text, copying media metadata
 * from a MetaMediaInfo, storing a user list, and building a MediaBundle from the stored media
 * fields. The three setters return the same record they change, so calls can be chained. Each
 * helper checks its non-null parameters with Intrinsics and fails fast before touching the record.
 * convertMediaBundle reads the fields that setMediaBasic writes.
 */
package com.calnevio.base.database.entity;

import com.calnevio.base.bean.MediaBundle;
import com.dorlarix.basic.bean.serialize.MetaFileInfo;
import com.calnevio.base.bean.serialize.MetaMediaInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BatchMessageDatabaseKt {
   public static final BatchMessageDatabase setText(BatchMessageDatabase $this$setText, String content) {
      Intrinsics.checkNotNullParameter($this$setText, "$this$setText");
      Intrinsics.checkNotNullParameter(content, "content");
      $this$setText.setText(content);
      return $this$setText;
   }

   /**
    * Copies width, height, duration and both thumbnail paths unchanged. Original size becomes 0
    * when there is no original file info. The remote original path and name come from
    * getOriginal(), and the local original path and file name come from getOriginalLocal(). Each
    * of these falls back to an empty string when the file info or its field is null.
    */
   public static final BatchMessageDatabase setMediaBasic(BatchMessageDatabase $this$setMediaBasic, MetaMediaInfo mediaInfo) {
      Intrinsics.checkNotNullParameter($this$setMediaBasic, "$this$setMediaBasic");
      Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
      $this$setMediaBasic.setWidth(mediaInfo.getWidth());
      $this$setMediaBasic.setHeight(mediaInfo.getHeight());
      $this$setMediaBasic.setDuration(mediaInfo.getDuration());
      $this$setMediaBasic.setRemoteSmallPath(mediaInfo.getThumb());
      $this$setMediaBasic.setLocalSmallPath(mediaInfo.getThumbLocal());
      MetaFileInfo original = mediaInfo.getOriginal();
      $this$setMediaBasic.setOriginalSize(original != null ? original.getSize() : 0L);
      MetaFileInfo originalForUrl = mediaInfo.getOriginal();
      // Starts as an empty string and is replaced only when the local original info and its name
      // are both non-null.
      String localFileName = "";
      String remoteOriginalPath;
      // Short-circuiting means getUrl() is called only on a non-null original; a null original or
      // a null URL both yield an empty string.
      if (originalForUrl == null || (remoteOriginalPath = originalForUrl.getUrl()) == null) {
         remoteOriginalPath = "";
      }
      $this$setMediaBasic.setRemoteOriginalPath(remoteOriginalPath);
      MetaFileInfo originalForName = mediaInfo.getOriginal();
      String remoteOriginalName;
      if (originalForName == null || (remoteOriginalName = originalForName.getName()) == null) {
         remoteOriginalName = "";
      }
      $this$setMediaBasic.setRemoteOriginalName(remoteOriginalName);
      MetaFileInfo originalLocal = mediaInfo.getOriginalLocal();
      String localOriginalPath;
      if (originalLocal == null || (localOriginalPath = originalLocal.getUrl()) == null) {
         localOriginalPath = "";
      }
      $this$setMediaBasic.setLocalOriginalPath(localOriginalPath);
      MetaFileInfo originalLocalForName = mediaInfo.getOriginalLocal();
      if (originalLocalForName != null) {
         String localName = originalLocalForName.getName();
         if (localName != null) {
            localFileName = localName;
         }
      }

      $this$setMediaBasic.setLocalFileName(localFileName);
      // The media paths are passed through as returned, with no empty-string fallback.
      $this$setMediaBasic.setRemotePath(mediaInfo.getMedia());
      $this$setMediaBasic.setLocalPath(mediaInfo.getMediaLocal());
      return $this$setMediaBasic;
   }

   public static final MediaBundle convertMediaBundle(BatchMessageDatabase $this$convertMediaBundle) {
      Intrinsics.checkNotNullParameter($this$convertMediaBundle, "$this$convertMediaBundle");
      // Only a stored type equal to 2 marks the bundle as video.
      boolean isVideo = $this$convertMediaBundle.getType() == 2;
      String remoteSmallPath = $this$convertMediaBundle.getRemoteSmallPath();
      String localSmall = $this$convertMediaBundle.getLocalSmallPath();
      String remote = $this$convertMediaBundle.getRemotePath();
      String localPath = $this$convertMediaBundle.getLocalPath();
      String localOriginal = $this$convertMediaBundle.getLocalOriginalPath();
      String big = $this$convertMediaBundle.getRemoteOriginalPath();
      int width = $this$convertMediaBundle.getWidth();
      int height = $this$convertMediaBundle.getHeight();
      long originalSize = $this$convertMediaBundle.getOriginalSize();
      int duration = $this$convertMediaBundle.getDuration();
      byte[] emptyBytes = new byte[0];
      // The remote original path (big) is passed before the local original path, which is the
      // reverse of the order the fields are read above. The remaining literal arguments are fixed
      // and do not depend on the record.
      return new MediaBundle(isVideo, false, true, remoteSmallPath, localSmall, remote, localPath, big, localOriginal, width, height, originalSize, duration, 1, 0L, emptyBytes, 0L, 0);
   }

   public static final BatchMessageDatabase setUsers(BatchMessageDatabase $this$setUsers, List<BatchMessageDatabase.UserOutline> list) {
      Intrinsics.checkNotNullParameter($this$setUsers, "$this$setUsers");
      Intrinsics.checkNotNullParameter(list, "list");
      // Copies the list into a new ArrayList, so later changes to the caller's list do not reach
      // the stored collection; an empty list stores an empty collection.
      $this$setUsers.setUserList(new BatchMessageDatabase.UserCollection(new ArrayList<BatchMessageDatabase.UserOutline>(list)));
      return $this$setUsers;
   }
}
