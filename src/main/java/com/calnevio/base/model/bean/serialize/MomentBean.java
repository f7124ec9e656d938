/*
 * Holds one posted moment with its author data, counts, tags, mentions and media, and passes it
 * between Android components as a Parcelable. serviceBean2This fills it from a protobuf
 * PbMoment.Moment: plain fields come straight from the message, tags and mentions are parsed from
 * a comma string and a JSON array, and JSON from getPath is read into a Content whose media
 * decides the item type. this2ContentBean goes the other way and packs the media and profile
 * fields back into a Content. writeToParcel and the Parcel constructor move the fields in one
 * shared order, and the nested PicBean parcels each picture the same way.
 */
package com.calnevio.base.model.bean.serialize;

import com.dorlarix.basic.bean.serialize.VideoThumbnail;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.calnevio.base.R;
import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.UiUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlarix.im.PbMoment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getItemType hands the type chosen in serviceBean2This to the multi-type list adapter, so the
 * adapter can tell kinds of moment apart.
 */
public class MomentBean implements MultiItemEntity, Parcelable {

    /**
     * serviceBean2This picks ITEM_TEXT_IMAGE for one picture or none and ITEM_IMAGE_MORE for two
     * or more, then lets audio and after it video override the choice.
     */
    public static final int ITEM_TEXT_IMAGE = 1;//显示单图或者无图
    public static final int ITEM_IMAGE_MORE = 3;//显示列表
    public static final int ITEM_VIDEO = 4;//视频
    public static final int ITEM_AUDIO = 5;//音频
    public static final int MOMENT_ADS = 22;//广告
    public static final int MOMENT_AD_PIC_WORD = 20;//广告

    /**
     * One picture of a moment: serviceBean2This fills picPath, width and height from the media
     * JSON, while the screen and view fields start at 0 and change only through their setters.
     */
    public static class PicBean implements Parcelable {
        private String picPath;
        private float width;
        private float height;

        private float screenX;
        private float screenY;
        private float viewWidth;
        private float viewHeight;

        public float getHeight() {
            return height;
        }

        public String getPicPath() {
            return picPath;
        }

        public float getScreenX() {
            return screenX;
        }

        public float getScreenY() {
            return screenY;
        }

        public float getViewHeight() {
            return viewHeight;
        }

        public float getViewWidth() {
            return viewWidth;
        }

        public float getWidth() {
            return width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public void setScreenX(float screenX) {
            this.screenX = screenX;
        }

        public void setScreenY(float screenY) {
            this.screenY = screenY;
        }

        public void setViewHeight(float viewHeight) {
            this.viewHeight = viewHeight;
        }

        public void setViewWidth(float viewWidth) {
            this.viewWidth = viewWidth;
        }

        /**
         * Accepts only whole numbers even though width is a float.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * picPath starts as an empty string rather than null; every float starts at 0.
         */
        public PicBean() {
            picPath = "";
            width = 0;
            height = 0;
            screenX = 0;
            screenY = 0;
            viewWidth = 0;
            viewHeight = 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.picPath);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
            dest.writeFloat(this.screenX);
            dest.writeFloat(this.screenY);
            dest.writeFloat(this.viewWidth);
            dest.writeFloat(this.viewHeight);
        }

        /**
         * readString can give null here if picPath was set to null before parceling.
         */
        protected PicBean(Parcel in) {
            this.picPath = in.readString();
            this.width = in.readFloat();
            this.height = in.readFloat();
            this.screenX = in.readFloat();
            this.screenY = in.readFloat();
            this.viewWidth = in.readFloat();
            this.viewHeight = in.readFloat();
        }

        /**
         * MomentBean's createTypedArrayList uses this to rebuild every entry of listPic.
         */
        public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel source) {
                return new PicBean(source);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };
    }


    private long id;
    private long uid;
    /**
     * serviceBean2This sets this to getCreatedAt times 1000 and gives modifyTime the same value.
     */
    private long createTime;
    private long currentTime;
    private long modifyTime;
    private int status;
    private int gender;
    private long birthday;
    private String postName = "";//昵称
    private String headImage = "";
    private String location = "";
    private String content = "";

    /**
     * serviceBean2This appends to this list without clearing it first.
     */
    private ArrayList<PicBean> listPic = new ArrayList<>();
    private String videoUrl = "";
    private String thumbImage = "";
    /**
     * thumbImageH and thumbImageW come from the video thumbnail and stay 0 when there is none.
     */
    private int thumbImageH;
    private int thumbImageW;

    private String voiceUrl = "";
    private long voiceTime = 0;

    private double lon = 0;
    private double lat = 0;
    private float distance = -1;

    private int ads = 0;
    private String adsAddress = "";


    private double score = 0;//总分数
    private long prettyExpireTm = 0;//靓号过期
    private long vipExpireTm = 0;//vip过期
    private int colorSet = -1;//字体颜色 -1系统默认
    private int colorFlag = 1;//颜色标志，最低位为1时使用默认字体颜色

    private int commentCounts = 0;//回复数量
    private int likeCounts = 0;//点赞数量
    /**
     * Also decides placement: isKeepTop and isRecommend compare it against fixed thresholds.
     */
    private long hotScore = 0;//帖子分数

    private boolean isCannotComment = false;//不能评论
    private boolean isCannotSayHi = false;//不能打招呼
    private ArrayList<String> listTag = new ArrayList<>();//标签列表

    /**
     * Filled from the JSON in getTid; it is not written to the Parcel, so an unparceled copy has
     * an empty list.
     */
    private ArrayList<PbMoment.MomentNoticeUserEntry> listEiTa = new ArrayList<>();//艾特信息
    private boolean isLike = false;
    /**
     * Kept only in memory: neither this nor adView is written to the Parcel, so both are null in
     * an unparceled copy.
     */
    private Object adTTNativeExpress;//Native广告

    private long commentTm = 0;//自己评论时间
    private long likeTm = 0;//自己likeTm时间
    private View adView;
    /**
     * Stays ITEM_TEXT_IMAGE when the moment has no pictures, audio or video.
     */
    private int itemType = ITEM_TEXT_IMAGE;
    private boolean isExtend = false;

    /**
     * The result of calcDistanceMeters is stored as a float. The moment's own lat and lon must already
     * be set, and serviceBean2This copies them last.
     */
    public void calDistance(double gpsLat, double gpsLon) {
        distance = (float) SimpleUtils.instance.calcDistanceMeters(gpsLat, gpsLon, this.lat, this.lon);
    }

    public Object getAdTTNativeExpress() {
        return adTTNativeExpress;
    }

    public View getAdView() {
        return adView;
    }

    public int getAds() {
        return ads;
    }

    public String getAdsAddress() {
        return adsAddress;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getColorFlag() {
        return colorFlag;
    }

    public int getColorSet() {
        return colorSet;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public long getCommentTm() {
        return commentTm;
    }

    public String getContent() {
        // Concatenation returns a new String; a null content, possible through setContent or
        // unparceling, comes back as the text "null".
        return "" + content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * A distance below 0 (the initial -1, before calDistance or setDistance) shows the unknown
     * text. Exactly 0 shows "0.1Km". Anything else is meters shown in km, so 2500 gives "2.5Km".
     */
    public String getDistanceStr() {
        float distance = this.distance;
        if (distance < 0) {
            return UiUtil.instance.getString2(R.string.unKnow);
        }
        if (distance == 0) {
            return "0.1Km";
        }
        // Plain float division with no rounding: 1234 meters gives "1.234Km" and 50 gives
        // "0.05Km".
        return this.distance / 1000 + "Km";
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getHotScore() {
        return hotScore;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public double getLat() {
        return lat;
    }

    public int getLikeCounts() {
        return likeCounts;
    }

    public long getLikeTm() {
        return likeTm;
    }

    public ArrayList<PbMoment.MomentNoticeUserEntry> getListEiTa() {
        return listEiTa;
    }

    public ArrayList<PicBean> getListPic() {
        return listPic;
    }

    public ArrayList<String> getListTag() {
        return listTag;
    }

    public String getLocation() {
        return location;
    }

    public double getLon() {
        return lon;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getPostName() {
        return postName;
    }

    public long getPrettyExpireTm() {
        return prettyExpireTm;
    }

    public double getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public int getThumbImageH() {
        return thumbImageH;
    }

    public int getThumbImageW() {
        return thumbImageW;
    }

    public long getUid() {
        return uid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getVipExpireTm() {
        return vipExpireTm;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isCannotComment() {
        return isCannotComment;
    }

    public boolean isCannotSayHi() {
        return isCannotSayHi;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public boolean isKeepTop() {//置顶
        // Anything from 20000000 up counts as top, and isRecommend excludes that range, so
        // 25000000 is top but not recommended.
        return hotScore >= 20000000;
    }

    public boolean isLike() {
        return isLike;
    }


    public boolean isRecommend() {//推荐
        // Half-open range: 15000000 is recommended, while 9999999 and 20000000 are not.
        return hotScore >= 10000000 && hotScore < 20000000;
    }

    public boolean isVoice() {
        // True only when audio is the final type; a moment with both audio and video reports
        // ITEM_VIDEO, so this returns false.
        return ITEM_AUDIO == itemType;
    }

    /**
     * Copies a protobuf moment into this bean and returns this for chaining. A non-empty name
     * replaces the message's nickname, and a non-empty messageContent replaces the text read from
     * the path JSON. Tags and mentions are appended to the current lists, so repeated calls on one
     * bean add them again.
     */
    public MomentBean serviceBean2This(@NotNull PbMoment.Moment bean, @NotNull String name, @NotNull String messageContent) {
        this.id = bean.getId();
        this.uid = bean.getUid();
        // The L suffix keeps the product in long even if getCreatedAt returns an int: 1700000000
        // becomes 1700000000000.
        this.createTime = bean.getCreatedAt() * 1000L;
        this.modifyTime = bean.getCreatedAt() * 1000L;
        this.status = bean.getStatusValue();
        this.gender = bean.getGenderValue();


        this.commentCounts = bean.getComments();
        this.likeCounts = bean.getZans();
        this.hotScore = bean.getScore();


        // Bit 0 of opt blocks comments and bit 1 blocks saying hi: opt 3 sets both, and opt 2 sets
        // only isCannotSayHi.
        this.isCannotComment = (bean.getOpt() & 0x1) > 0;
        this.isCannotSayHi = (bean.getOpt() & 0x2) > 0;
        this.isLike = bean.getIsZan();
        // An empty or null name falls back to the nickname carried in the message.
        this.postName = TextUtils.isEmpty(name) ? bean.getNickname() : name;

        this.commentTm = bean.getComCtm();
        this.likeTm = bean.getZanCtm();


        // split drops trailing empty pieces, so "a,b," adds [a, b] while "a,,b" also adds an empty
        // tag; any exception leaves listTag as it was.
        try {
            if (!TextUtils.isEmpty(bean.getTags())) {
                String[] arr = bean.getTags().split(",");
                if (arr != null && arr.length > 0) {
                    this.listTag.addAll(Arrays.asList(arr));
                }
            }
        } catch (Exception e) {
        }

        // getTid holds a JSON array of objects with name and uid. An entry is kept only with a uid
        // above 0 and a non-empty name, so {"name":"a","uid":0} is dropped. Malformed JSON, or an
        // element that is not an object, ends the loop in the catch and keeps the entries added
        // before it.
        try {
            if (!TextUtils.isEmpty(bean.getTid())) {
                JSONArray tid = new JSONArray(bean.getTid());
                for (int i = 0; i < tid.length(); i++) {
                    JSONObject jsonObject = tid.optJSONObject(i);
                    String tName = jsonObject.optString("name", "");
                    long tUid = jsonObject.optLong("uid", 0);
                    if (tUid > 0 && !TextUtils.isEmpty(tName)) {
                        PbMoment.MomentNoticeUserEntry build = PbMoment.MomentNoticeUserEntry.newBuilder().setName(tName).setUid(tUid).build();
                        listEiTa.add(build);
                    }
                }
            }
        } catch (Exception e) {
        }


        // When fromJson gives null the whole block is skipped, so text, profile, colour and media
        // fields keep their current values while lat and lon are still copied.
        Content momentBean = GsonUtils.fromJson(bean.getPath(), Content.class);
        if (momentBean != null) {
            this.content = TextUtils.isEmpty(messageContent) ? momentBean.getText() : messageContent;
            this.birthday = momentBean.getBirthday();
            this.adsAddress = momentBean.getAdsAddress();
            // A head image of one character is treated as no image and stored as empty.
            this.headImage = momentBean.getHeadImage().length() == 1 ? "" : momentBean.getHeadImage();
            this.score = momentBean.getScore();
            this.prettyExpireTm = momentBean.getNxtm();
            this.vipExpireTm = momentBean.getVip();
            this.colorFlag = momentBean.getColorFlag();
            // With the low bit of colorFlag set, the default colour is used and colorSet becomes
            // -1: colorFlag 3 gives -1, while colorFlag 2 takes getColor.
            if ((this.colorFlag & 0x1) > 0) {
                this.colorSet = -1;
            } else {
                this.colorSet = momentBean.getColor();
            }

            Media media = momentBean.getMedia();
            // Pictures are added to listPic even when audio or video later replaces the item type.
            if (media != null && media.getPictures() != null && media.getPictures().size() > 0) {
                if (media.getPictures().size() == 1) {
                    this.itemType = ITEM_TEXT_IMAGE;
                } else {
                    this.itemType = ITEM_IMAGE_MORE;
                }
                for (Picture picture : media.getPictures()) {
                    PicBean picBean = new PicBean();
                    // The "" prefix turns a null path into the text "null" instead of storing
                    // null.
                    picBean.setPicPath("" + picture.getPath());

                    // A missing Size gives 0 for both height and width.
                    float height = picture.getSize() == null ? 0 : picture.getSize().getH();
                    float width = picture.getSize() == null ? 0 : picture.getSize().getW();
                    picBean.setHeight(height);
                    // Assigned directly so that a fractional width survives, which the int
                    // parameter of setWidth would not allow.
                    picBean.width = width;
                    this.listPic.add(picBean);
                }
            }
            // Audio overrides any picture type; video is tested next, so it wins when both are
            // present.
            if (media != null && !TextUtils.isEmpty(media.getAudio())) {
                this.itemType = ITEM_AUDIO;
                this.voiceUrl = media.getAudio();
                // The cast drops any fractional part of the audio time.
                this.voiceTime = (long) media.getAudioTime();
            }
            if (media != null && !TextUtils.isEmpty(media.getVideo())) {
                this.itemType = ITEM_VIDEO;
                this.videoUrl = media.getVideo();
                // Without a thumbnail the thumb fields keep their defaults, an empty string and 0.
                if (media.getVideoThumbnail() != null) {
                    this.thumbImage = media.getVideoThumbnail().getImage();
                    this.thumbImageH = media.getVideoThumbnail().getHeight();
                    this.thumbImageW = media.getVideoThumbnail().getWidth();
                }
            }
        }
        // Set outside the Content block, so the coordinates are present even when fromJson gave
        // null.
        this.lat = bean.getLatitude();
        this.lon = bean.getLongitude();
        return this;
    }

    public void setAdTTNativeExpress(Object adTTNativeExpress) {
        this.adTTNativeExpress = adTTNativeExpress;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public void setAdsAddress(String adsAddress) {
        this.adsAddress = adsAddress;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCannotComment(boolean cannotComment) {
        isCannotComment = cannotComment;
    }

    public void setCannotSayHi(boolean cannotSayHi) {
        isCannotSayHi = cannotSayHi;
    }

    public void setColorFlag(int colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setColorSet(int colorSet) {
        this.colorSet = colorSet;
    }

    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }

    public void setCommentTm(long commentTm) {
        this.commentTm = commentTm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHotScore(long hotScore) {
        this.hotScore = hotScore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCounts(int likeCounts) {
        this.likeCounts = likeCounts;
    }

    public void setLikeTm(long likeTm) {
        this.likeTm = likeTm;
    }

    public void setListEiTa(ArrayList<PbMoment.MomentNoticeUserEntry> listEiTa) {
        this.listEiTa = listEiTa;
    }

    public void setListPic(ArrayList<MomentBean.PicBean> listPic) {
        this.listPic = listPic;
    }

    public void setListTag(ArrayList<String> listTag) {
        this.listTag = listTag;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPrettyExpireTm(long prettyExpireTm) {
        this.prettyExpireTm = prettyExpireTm;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setThumbImageH(int thumbImageH) {
        this.thumbImageH = thumbImageH;
    }

    public void setThumbImageW(int thumbImageW) {
        this.thumbImageW = thumbImageW;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipExpireTm(long vipExpireTm) {
        this.vipExpireTm = vipExpireTm;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Builds the Content shape that serviceBean2This reads from getPath, using this bean's
     * pictures, video, voice and profile fields. Ids, counts, tags, mentions, distance and
     * itemType are left out. A VideoThumbnail is built even without a video, from the empty
     * thumbImage and zero sizes, and the audio format is always the fixed ".amr" string.
     */
    public Content this2ContentBean() {
        VideoThumbnail videoThumbnail = new VideoThumbnail(this.thumbImage, this.thumbImageW, this.thumbImageH);
        List<Picture> arr = new ArrayList<>();
        for (PicBean picBean : this.listPic) {
            Size size = new Size(picBean.getHeight(), picBean.getWidth());
            Picture picture = new Picture(picBean.getPicPath(), size);
            arr.add(picture);
        }
        Media media = new Media(arr, this.videoUrl, videoThumbnail, this.voiceUrl, ".amr", this.voiceTime);
        return new Content(this.birthday, this.headImage, media, this.postName, this.content, this.adsAddress, this.score, this.prettyExpireTm, this.vipExpireTm, this.colorSet, this.colorFlag);
    }

    /**
     * Sets the same defaults as the field initializers; the Parcel constructor starts from these
     * values before it reads.
     */
    public MomentBean() {
        this.ads = 0;
        this.adsAddress = "";
        this.score = 0;
        this.prettyExpireTm = 0;
        this.vipExpireTm = 0;
        this.colorSet = -1;
        this.colorFlag = 1;

        this.commentCounts = 0;
        this.likeCounts = 0;//点赞数量
        this.hotScore = 0;//帖子分数

        this.isCannotComment = false;//不能评论
        this.isCannotSayHi = false;//不能打招呼


        this.listTag = new ArrayList<>();


        this.listEiTa = new ArrayList<>();

        this.isLike = false;

        this.commentTm = 0;//自己评论时间
        this.likeTm = 0;//自己likeTm时间
        this.itemType = ITEM_TEXT_IMAGE;
        this.isExtend = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.uid);
        dest.writeLong(this.createTime);
        dest.writeLong(this.currentTime);
        dest.writeLong(this.modifyTime);
        dest.writeInt(this.status);
        dest.writeInt(this.gender);
        dest.writeLong(this.birthday);
        dest.writeString(this.postName);
        dest.writeString(this.headImage);
        dest.writeString(this.location);
        dest.writeString(this.content);
        // Writes a length and then each PicBean through its own writeToParcel.
        dest.writeTypedList(this.listPic);
        dest.writeString(this.videoUrl);
        dest.writeString(this.thumbImage);
        dest.writeInt(this.thumbImageH);
        dest.writeInt(this.thumbImageW);
        dest.writeString(this.voiceUrl);
        dest.writeLong(this.voiceTime);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeFloat(this.distance);
        dest.writeInt(this.ads);
        dest.writeString(this.adsAddress);
        dest.writeDouble(this.score);
        dest.writeLong(this.prettyExpireTm);
        dest.writeLong(this.vipExpireTm);
        dest.writeInt(this.colorSet);
        dest.writeInt(this.colorFlag);
        dest.writeInt(this.commentCounts);
        dest.writeInt(this.likeCounts);
        dest.writeLong(this.hotScore);
        dest.writeByte(this.isCannotComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCannotSayHi ? (byte) 1 : (byte) 0);
        // Writes a count followed by each tag string.
        dest.writeStringList(this.listTag);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
        dest.writeByte(this.isExtend ? (byte) 1 : (byte) 0);
        dest.writeLong(this.commentTm);
        dest.writeLong(this.likeTm);
    }

    /**
     * Defaults are set first, then every parceled field is overwritten in write order; listEiTa is
     * not in the Parcel and stays an empty list.
     */
    protected MomentBean(Parcel in) {
        this.ads = 0;
        this.adsAddress = "";
        this.score = 0;
        this.prettyExpireTm = 0;
        this.vipExpireTm = 0;
        this.colorSet = -1;
        this.colorFlag = 1;

        this.commentCounts = 0;
        this.likeCounts = 0;//点赞数量
        this.hotScore = 0;//帖子分数

        this.isCannotComment = false;//不能评论
        this.isCannotSayHi = false;//不能打招呼


        this.listTag = new ArrayList<>();


        this.listEiTa = new ArrayList<>();

        this.isLike = false;

        this.commentTm = 0;//自己评论时间
        this.likeTm = 0;//自己likeTm时间
        this.itemType = ITEM_TEXT_IMAGE;
        this.isExtend = false;
        this.id = in.readLong();
        this.uid = in.readLong();
        this.createTime = in.readLong();
        this.currentTime = in.readLong();
        this.modifyTime = in.readLong();
        this.status = in.readInt();
        this.gender = in.readInt();
        this.birthday = in.readLong();
        this.postName = in.readString();
        this.headImage = in.readString();
        this.location = in.readString();
        this.content = in.readString();
        // createTypedArrayList rebuilds each picture through PicBean.CREATOR and returns null if a
        // null list was written.
        this.listPic = in.createTypedArrayList(PicBean.CREATOR);
        this.videoUrl = in.readString();
        this.thumbImage = in.readString();
        this.thumbImageH = in.readInt();
        this.thumbImageW = in.readInt();
        this.voiceUrl = in.readString();
        this.voiceTime = in.readLong();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.distance = in.readFloat();
        this.ads = in.readInt();
        this.adsAddress = in.readString();
        this.score = in.readDouble();
        this.prettyExpireTm = in.readLong();
        this.vipExpireTm = in.readLong();
        this.colorSet = in.readInt();
        this.colorFlag = in.readInt();
        this.commentCounts = in.readInt();
        this.likeCounts = in.readInt();
        this.hotScore = in.readLong();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.isCannotComment = in.readByte() != 0;
        this.isCannotSayHi = in.readByte() != 0;
        this.listTag = in.createStringArrayList();
        this.isLike = in.readByte() != 0;
        this.itemType = in.readInt();
        this.isExtend = in.readByte() != 0;
        this.commentTm = in.readLong();
        this.likeTm = in.readLong();
    }

    /**
     * Android uses this to rebuild a MomentBean, or an array of them, from a Parcel.
     */
    public static final Creator<MomentBean> CREATOR = new Creator<MomentBean>() {
        @Override
        public MomentBean createFromParcel(Parcel source) {
            return new MomentBean(source);
        }

        @Override
        public MomentBean[] newArray(int size) {
            return new MomentBean[size];
        }
    };
}
