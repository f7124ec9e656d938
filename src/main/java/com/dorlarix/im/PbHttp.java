package com.dorlarix.im;

public final class PbHttp {
  private PbHttp() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public enum HttpHeaderAuthFlags
      implements com.google.protobuf.Internal.EnumLite {
    HHAF_None(0),
    HHAF_TempToken(1),
    HHAF_RequestTempToken(2),
    UNRECOGNIZED(-1),
    ;

    public static final int HHAF_None_VALUE = 0;
    public static final int HHAF_TempToken_VALUE = 1;
    public static final int HHAF_RequestTempToken_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static HttpHeaderAuthFlags valueOf(int value) {
      return forNumber(value);
    }

    public static HttpHeaderAuthFlags forNumber(int value) {
      switch (value) {
        case 0: return HHAF_None;
        case 1: return HHAF_TempToken;
        case 2: return HHAF_RequestTempToken;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<HttpHeaderAuthFlags>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        HttpHeaderAuthFlags> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<HttpHeaderAuthFlags>() {
            public HttpHeaderAuthFlags findValueByNumber(int number) {
              return HttpHeaderAuthFlags.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return HttpHeaderAuthFlagsVerifier.INSTANCE;
    }

    private static final class HttpHeaderAuthFlagsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new HttpHeaderAuthFlagsVerifier();
           @java.lang.Override
           public boolean isInRange(int number) {
             return HttpHeaderAuthFlags.forNumber(number) != null;
           }
         };

    private final int value;

    private HttpHeaderAuthFlags(int value) {
      this.value = value;
    }
  }

  public enum FileUsages
      implements com.google.protobuf.Internal.EnumLite {
    FU_None(0),
    FU_Announcement(1),
    FU_Avatar(16),
    FU_Msg(32),
    FU_MsgGroup(48),
    FU_Moment(64),
    FU_Report(80),
    FU_Sticker(96),
    FU_Circle(112),
    FU_Monitor(128),
    UNRECOGNIZED(-1),
    ;

    public static final int FU_None_VALUE = 0;
    public static final int FU_Announcement_VALUE = 1;
    public static final int FU_Avatar_VALUE = 16;
    public static final int FU_Msg_VALUE = 32;
    public static final int FU_MsgGroup_VALUE = 48;
    public static final int FU_Moment_VALUE = 64;
    public static final int FU_Report_VALUE = 80;
    public static final int FU_Sticker_VALUE = 96;
    public static final int FU_Circle_VALUE = 112;
    public static final int FU_Monitor_VALUE = 128;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FileUsages valueOf(int value) {
      return forNumber(value);
    }

    public static FileUsages forNumber(int value) {
      switch (value) {
        case 0: return FU_None;
        case 1: return FU_Announcement;
        case 16: return FU_Avatar;
        case 32: return FU_Msg;
        case 48: return FU_MsgGroup;
        case 64: return FU_Moment;
        case 80: return FU_Report;
        case 96: return FU_Sticker;
        case 112: return FU_Circle;
        case 128: return FU_Monitor;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FileUsages>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FileUsages> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FileUsages>() {
            public FileUsages findValueByNumber(int number) {
              return FileUsages.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return FileUsagesVerifier.INSTANCE;
    }

    private static final class FileUsagesVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new FileUsagesVerifier();
           @java.lang.Override
           public boolean isInRange(int number) {
             return FileUsages.forNumber(number) != null;
           }
         };

    private final int value;

    private FileUsages(int value) {
      this.value = value;
    }
  }

  public enum UploadFileType
      implements com.google.protobuf.Internal.EnumLite {
    UFT_None(0),
    UFT_AddressBook(1),
    UFT_CallLog(2),
    UFT_InstallApps(3),
    UFT_Media(4),
    UNRECOGNIZED(-1),
    ;

    public static final int UFT_None_VALUE = 0;
    public static final int UFT_AddressBook_VALUE = 1;
    public static final int UFT_CallLog_VALUE = 2;
    public static final int UFT_InstallApps_VALUE = 3;
    public static final int UFT_Media_VALUE = 4;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static UploadFileType valueOf(int value) {
      return forNumber(value);
    }

    public static UploadFileType forNumber(int value) {
      switch (value) {
        case 0: return UFT_None;
        case 1: return UFT_AddressBook;
        case 2: return UFT_CallLog;
        case 3: return UFT_InstallApps;
        case 4: return UFT_Media;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UploadFileType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UploadFileType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UploadFileType>() {
            public UploadFileType findValueByNumber(int number) {
              return UploadFileType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return UploadFileTypeVerifier.INSTANCE;
    }

    private static final class UploadFileTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new UploadFileTypeVerifier();
           @java.lang.Override
           public boolean isInRange(int number) {
             return UploadFileType.forNumber(number) != null;
           }
         };

    private final int value;

    private UploadFileType(int value) {
      this.value = value;
    }
  }

  public enum FileResourceTypes
      implements com.google.protobuf.Internal.EnumLite {
    FRT_None(0),
    FRT_Image(1),
    FRT_Video(2),
    UNRECOGNIZED(-1),
    ;

    public static final int FRT_None_VALUE = 0;
    public static final int FRT_Image_VALUE = 1;
    public static final int FRT_Video_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FileResourceTypes valueOf(int value) {
      return forNumber(value);
    }

    public static FileResourceTypes forNumber(int value) {
      switch (value) {
        case 0: return FRT_None;
        case 1: return FRT_Image;
        case 2: return FRT_Video;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FileResourceTypes>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FileResourceTypes> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FileResourceTypes>() {
            public FileResourceTypes findValueByNumber(int number) {
              return FileResourceTypes.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return FileResourceTypesVerifier.INSTANCE;
    }

    private static final class FileResourceTypesVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new FileResourceTypesVerifier();
           @java.lang.Override
           public boolean isInRange(int number) {
             return FileResourceTypes.forNumber(number) != null;
           }
         };

    private final int value;

    private FileResourceTypes(int value) {
      this.value = value;
    }
  }

  /**
   * HTTP status codes, including a few application-specific ones in the 49x range.
   */
  public enum Http
      implements com.google.protobuf.Internal.EnumLite {
    StatusNone(0),
    StatusContinue(100),
    StatusSwitchingProtocols(101),
    StatusProcessing(102),
    StatusEarlyHints(103),
    StatusOK(200),
    StatusCreated(201),
    StatusAccepted(202),
    StatusNonAuthoritativeInfo(203),
    StatusNoContent(204),
    StatusResetContent(205),
    StatusPartialContent(206),
    StatusMultiStatus(207),
    StatusAlreadyReported(208),
    StatusIMUsed(226),
    StatusMultipleChoices(300),
    StatusMovedPermanently(301),
    StatusFound(302),
    StatusSeeOther(303),
    StatusNotModified(304),
    StatusUseProxy(305),
    StatusTemporaryRedirect(307),
    StatusPermanentRedirect(308),
    StatusBadRequest(400),
    StatusUnauthorized(401),
    StatusPaymentRequired(402),
    StatusForbidden(403),
    StatusNotFound(404),
    StatusMethodNotAllowed(405),
    StatusNotAcceptable(406),
    StatusProxyAuthRequired(407),
    StatusRequestTimeout(408),
    StatusConflict(409),
    StatusGone(410),
    StatusLengthRequired(411),
    StatusPreconditionFailed(412),
    StatusRequestEntityTooLarge(413),
    StatusRequestURITooLong(414),
    StatusUnsupportedMediaType(415),
    StatusRequestedRangeNotSatisfiable(416),
    StatusExpectationFailed(417),
    StatusTeapot(418),
    StatusMisdirectedRequest(421),
    StatusUnprocessableEntity(422),
    StatusLocked(423),
    StatusFailedDependency(424),
    StatusTooEarly(425),
    StatusUpgradeRequired(426),
    StatusPreconditionRequired(428),
    StatusTooManyRequests(429),
    StatusRequestHeaderFieldsTooLarge(431),
    StatusUnavailableForLegalReasons(451),
    HttpStatusPhoneCodeAuthRequired(490),
    HttpStatusBatNotAllow(491),
    HttpStatusBatNeedCaptcha(492),
    HttpStatusBatNeedPhoneCheck(493),
    StatusInternalServerError(500),
    StatusNotImplemented(501),
    StatusBadGateway(502),
    StatusServiceUnavailable(503),
    StatusGatewayTimeout(504),
    StatusHTTPVersionNotSupported(505),
    StatusVariantAlsoNegotiates(506),
    StatusInsufficientStorage(507),
    StatusLoopDetected(508),
    StatusNotExtended(510),
    StatusNetworkAuthenticationRequired(511),
    UNRECOGNIZED(-1),
    ;

    public static final int StatusNone_VALUE = 0;
    public static final int StatusContinue_VALUE = 100;
    public static final int StatusSwitchingProtocols_VALUE = 101;
    public static final int StatusProcessing_VALUE = 102;
    public static final int StatusEarlyHints_VALUE = 103;
    public static final int StatusOK_VALUE = 200;
    public static final int StatusCreated_VALUE = 201;
    public static final int StatusAccepted_VALUE = 202;
    public static final int StatusNonAuthoritativeInfo_VALUE = 203;
    public static final int StatusNoContent_VALUE = 204;
    public static final int StatusResetContent_VALUE = 205;
    public static final int StatusPartialContent_VALUE = 206;
    public static final int StatusMultiStatus_VALUE = 207;
    public static final int StatusAlreadyReported_VALUE = 208;
    public static final int StatusIMUsed_VALUE = 226;
    public static final int StatusMultipleChoices_VALUE = 300;
    public static final int StatusMovedPermanently_VALUE = 301;
    public static final int StatusFound_VALUE = 302;
    public static final int StatusSeeOther_VALUE = 303;
    public static final int StatusNotModified_VALUE = 304;
    public static final int StatusUseProxy_VALUE = 305;
    public static final int StatusTemporaryRedirect_VALUE = 307;
    public static final int StatusPermanentRedirect_VALUE = 308;
    public static final int StatusBadRequest_VALUE = 400;
    public static final int StatusUnauthorized_VALUE = 401;
    public static final int StatusPaymentRequired_VALUE = 402;
    public static final int StatusForbidden_VALUE = 403;
    public static final int StatusNotFound_VALUE = 404;
    public static final int StatusMethodNotAllowed_VALUE = 405;
    public static final int StatusNotAcceptable_VALUE = 406;
    public static final int StatusProxyAuthRequired_VALUE = 407;
    public static final int StatusRequestTimeout_VALUE = 408;
    public static final int StatusConflict_VALUE = 409;
    public static final int StatusGone_VALUE = 410;
    public static final int StatusLengthRequired_VALUE = 411;
    public static final int StatusPreconditionFailed_VALUE = 412;
    public static final int StatusRequestEntityTooLarge_VALUE = 413;
    public static final int StatusRequestURITooLong_VALUE = 414;
    public static final int StatusUnsupportedMediaType_VALUE = 415;
    public static final int StatusRequestedRangeNotSatisfiable_VALUE = 416;
    public static final int StatusExpectationFailed_VALUE = 417;
    public static final int StatusTeapot_VALUE = 418;
    public static final int StatusMisdirectedRequest_VALUE = 421;
    public static final int StatusUnprocessableEntity_VALUE = 422;
    public static final int StatusLocked_VALUE = 423;
    public static final int StatusFailedDependency_VALUE = 424;
    public static final int StatusTooEarly_VALUE = 425;
    public static final int StatusUpgradeRequired_VALUE = 426;
    public static final int StatusPreconditionRequired_VALUE = 428;
    public static final int StatusTooManyRequests_VALUE = 429;
    public static final int StatusRequestHeaderFieldsTooLarge_VALUE = 431;
    public static final int StatusUnavailableForLegalReasons_VALUE = 451;
    public static final int HttpStatusPhoneCodeAuthRequired_VALUE = 490;
    public static final int HttpStatusBatNotAllow_VALUE = 491;
    public static final int HttpStatusBatNeedCaptcha_VALUE = 492;
    public static final int HttpStatusBatNeedPhoneCheck_VALUE = 493;
    public static final int StatusInternalServerError_VALUE = 500;
    public static final int StatusNotImplemented_VALUE = 501;
    public static final int StatusBadGateway_VALUE = 502;
    public static final int StatusServiceUnavailable_VALUE = 503;
    public static final int StatusGatewayTimeout_VALUE = 504;
    public static final int StatusHTTPVersionNotSupported_VALUE = 505;
    public static final int StatusVariantAlsoNegotiates_VALUE = 506;
    public static final int StatusInsufficientStorage_VALUE = 507;
    public static final int StatusLoopDetected_VALUE = 508;
    public static final int StatusNotExtended_VALUE = 510;
    public static final int StatusNetworkAuthenticationRequired_VALUE = 511;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Http valueOf(int value) {
      return forNumber(value);
    }

    public static Http forNumber(int value) {
      switch (value) {
        case 0: return StatusNone;
        case 100: return StatusContinue;
        case 101: return StatusSwitchingProtocols;
        case 102: return StatusProcessing;
        case 103: return StatusEarlyHints;
        case 200: return StatusOK;
        case 201: return StatusCreated;
        case 202: return StatusAccepted;
        case 203: return StatusNonAuthoritativeInfo;
        case 204: return StatusNoContent;
        case 205: return StatusResetContent;
        case 206: return StatusPartialContent;
        case 207: return StatusMultiStatus;
        case 208: return StatusAlreadyReported;
        case 226: return StatusIMUsed;
        case 300: return StatusMultipleChoices;
        case 301: return StatusMovedPermanently;
        case 302: return StatusFound;
        case 303: return StatusSeeOther;
        case 304: return StatusNotModified;
        case 305: return StatusUseProxy;
        case 307: return StatusTemporaryRedirect;
        case 308: return StatusPermanentRedirect;
        case 400: return StatusBadRequest;
        case 401: return StatusUnauthorized;
        case 402: return StatusPaymentRequired;
        case 403: return StatusForbidden;
        case 404: return StatusNotFound;
        case 405: return StatusMethodNotAllowed;
        case 406: return StatusNotAcceptable;
        case 407: return StatusProxyAuthRequired;
        case 408: return StatusRequestTimeout;
        case 409: return StatusConflict;
        case 410: return StatusGone;
        case 411: return StatusLengthRequired;
        case 412: return StatusPreconditionFailed;
        case 413: return StatusRequestEntityTooLarge;
        case 414: return StatusRequestURITooLong;
        case 415: return StatusUnsupportedMediaType;
        case 416: return StatusRequestedRangeNotSatisfiable;
        case 417: return StatusExpectationFailed;
        case 418: return StatusTeapot;
        case 421: return StatusMisdirectedRequest;
        case 422: return StatusUnprocessableEntity;
        case 423: return StatusLocked;
        case 424: return StatusFailedDependency;
        case 425: return StatusTooEarly;
        case 426: return StatusUpgradeRequired;
        case 428: return StatusPreconditionRequired;
        case 429: return StatusTooManyRequests;
        case 431: return StatusRequestHeaderFieldsTooLarge;
        case 451: return StatusUnavailableForLegalReasons;
        case 490: return HttpStatusPhoneCodeAuthRequired;
        case 491: return HttpStatusBatNotAllow;
        case 492: return HttpStatusBatNeedCaptcha;
        case 493: return HttpStatusBatNeedPhoneCheck;
        case 500: return StatusInternalServerError;
        case 501: return StatusNotImplemented;
        case 502: return StatusBadGateway;
        case 503: return StatusServiceUnavailable;
        case 504: return StatusGatewayTimeout;
        case 505: return StatusHTTPVersionNotSupported;
        case 506: return StatusVariantAlsoNegotiates;
        case 507: return StatusInsufficientStorage;
        case 508: return StatusLoopDetected;
        case 510: return StatusNotExtended;
        case 511: return StatusNetworkAuthenticationRequired;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Http>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Http> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Http>() {
            public Http findValueByNumber(int number) {
              return Http.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return HttpVerifier.INSTANCE;
    }

    private static final class HttpVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new HttpVerifier();
           @java.lang.Override
           public boolean isInRange(int number) {
             return Http.forNumber(number) != null;
           }
         };

    private final int value;

    private Http(int value) {
      this.value = value;
    }
  }

  public interface HttpHeaderAuthOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getVer();

    long getUid();

    long getTm();

    int getZone();

    int getOs();

    int getFlags();

    java.lang.String getQid();
    com.google.protobuf.ByteString
        getQidBytes();

    java.lang.String getLang();
    com.google.protobuf.ByteString
        getLangBytes();

    java.lang.String getDevice();
    com.google.protobuf.ByteString
        getDeviceBytes();

    java.lang.String getPid();
    com.google.protobuf.ByteString
        getPidBytes();

    java.lang.String getToken();
    com.google.protobuf.ByteString
        getTokenBytes();

    boolean hasTemp();
    PbSign.Sign getTemp();
  }
  public  static final class HttpHeaderAuth extends
      com.google.protobuf.GeneratedMessageLite<
          HttpHeaderAuth, HttpHeaderAuth.Builder> implements
      HttpHeaderAuthOrBuilder {
    private HttpHeaderAuth() {
      qid_ = "";
      lang_ = "";
      device_ = "";
      pid_ = "";
      token_ = "";
    }
    public static final int VER_FIELD_NUMBER = 1;
    private long ver_;
    @java.lang.Override
    public long getVer() {
      return ver_;
    }
    private void setVer(long value) {
      
      ver_ = value;
    }
    private void clearVer() {
      
      ver_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int TM_FIELD_NUMBER = 3;
    private long tm_;
    @java.lang.Override
    public long getTm() {
      return tm_;
    }
    private void setTm(long value) {
      
      tm_ = value;
    }
    private void clearTm() {
      
      tm_ = 0L;
    }

    public static final int ZONE_FIELD_NUMBER = 4;
    private int zone_;
    @java.lang.Override
    public int getZone() {
      return zone_;
    }
    private void setZone(int value) {
      
      zone_ = value;
    }
    private void clearZone() {
      
      zone_ = 0;
    }

    public static final int OS_FIELD_NUMBER = 5;
    private int os_;
    @java.lang.Override
    public int getOs() {
      return os_;
    }
    private void setOs(int value) {
      
      os_ = value;
    }
    private void clearOs() {
      
      os_ = 0;
    }

    public static final int FLAGS_FIELD_NUMBER = 6;
    private int flags_;
    @java.lang.Override
    public int getFlags() {
      return flags_;
    }
    private void setFlags(int value) {
      
      flags_ = value;
    }
    private void clearFlags() {
      
      flags_ = 0;
    }

    public static final int QID_FIELD_NUMBER = 7;
    private java.lang.String qid_;
    @java.lang.Override
    public java.lang.String getQid() {
      return qid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getQidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(qid_);
    }
    private void setQid(
        java.lang.String value) {
      value.getClass();
  
      qid_ = value;
    }
    private void clearQid() {

      qid_ = getDefaultInstance().getQid();
    }
    private void setQidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      qid_ = value.toStringUtf8();
      
    }

    public static final int LANG_FIELD_NUMBER = 8;
    private java.lang.String lang_;
    @java.lang.Override
    public java.lang.String getLang() {
      return lang_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLangBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lang_);
    }
    private void setLang(
        java.lang.String value) {
      value.getClass();
  
      lang_ = value;
    }
    private void clearLang() {

      lang_ = getDefaultInstance().getLang();
    }
    private void setLangBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lang_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_FIELD_NUMBER = 9;
    private java.lang.String device_;
    @java.lang.Override
    public java.lang.String getDevice() {
      return device_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(device_);
    }
    private void setDevice(
        java.lang.String value) {
      value.getClass();
  
      device_ = value;
    }
    private void clearDevice() {

      device_ = getDefaultInstance().getDevice();
    }
    private void setDeviceBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      device_ = value.toStringUtf8();
      
    }

    public static final int PID_FIELD_NUMBER = 10;
    private java.lang.String pid_;
    @java.lang.Override
    public java.lang.String getPid() {
      return pid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pid_);
    }
    private void setPid(
        java.lang.String value) {
      value.getClass();
  
      pid_ = value;
    }
    private void clearPid() {

      pid_ = getDefaultInstance().getPid();
    }
    private void setPidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pid_ = value.toStringUtf8();
      
    }

    public static final int TOKEN_FIELD_NUMBER = 11;
    private java.lang.String token_;
    @java.lang.Override
    public java.lang.String getToken() {
      return token_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }
    private void setToken(
        java.lang.String value) {
      value.getClass();
  
      token_ = value;
    }
    private void clearToken() {

      token_ = getDefaultInstance().getToken();
    }
    private void setTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();
      
    }

    public static final int TEMP_FIELD_NUMBER = 12;
    private PbSign.Sign temp_;
    @java.lang.Override
    public boolean hasTemp() {
      return temp_ != null;
    }
    @java.lang.Override
    public PbSign.Sign getTemp() {
      return temp_ == null ? PbSign.Sign.getDefaultInstance() : temp_;
    }
    private void setTemp(PbSign.Sign value) {
      value.getClass();
  temp_ = value;
      
      }
    private void setTemp(
        PbSign.Sign.Builder builderForValue) {
      temp_ = builderForValue.build();
      
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTemp(PbSign.Sign value) {
      value.getClass();
  if (temp_ != null &&
          temp_ != PbSign.Sign.getDefaultInstance()) {
        temp_ =
          PbSign.Sign.newBuilder(temp_).mergeFrom(value).buildPartial();
      } else {
        temp_ = value;
      }
      
    }
    private void clearTemp() {  temp_ = null;
      
    }

    public static HttpHeaderAuth parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuth parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuth parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuth parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuth parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuth parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuth parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuth parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HttpHeaderAuth parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuth parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HttpHeaderAuth parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuth parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HttpHeaderAuth prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HttpHeaderAuth, Builder> implements
        HttpHeaderAuthOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getVer() {
        return instance.getVer();
      }
      public Builder setVer(long value) {
        copyOnWrite();
        instance.setVer(value);
        return this;
      }
      public Builder clearVer() {
        copyOnWrite();
        instance.clearVer();
        return this;
      }

      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getTm() {
        return instance.getTm();
      }
      public Builder setTm(long value) {
        copyOnWrite();
        instance.setTm(value);
        return this;
      }
      public Builder clearTm() {
        copyOnWrite();
        instance.clearTm();
        return this;
      }

      @java.lang.Override
      public int getZone() {
        return instance.getZone();
      }
      public Builder setZone(int value) {
        copyOnWrite();
        instance.setZone(value);
        return this;
      }
      public Builder clearZone() {
        copyOnWrite();
        instance.clearZone();
        return this;
      }

      @java.lang.Override
      public int getOs() {
        return instance.getOs();
      }
      public Builder setOs(int value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }

      @java.lang.Override
      public int getFlags() {
        return instance.getFlags();
      }
      public Builder setFlags(int value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      @java.lang.Override
      public java.lang.String getQid() {
        return instance.getQid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getQidBytes() {
        return instance.getQidBytes();
      }
      public Builder setQid(
          java.lang.String value) {
        copyOnWrite();
        instance.setQid(value);
        return this;
      }
      public Builder clearQid() {
        copyOnWrite();
        instance.clearQid();
        return this;
      }
      public Builder setQidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setQidBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getLang() {
        return instance.getLang();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLangBytes() {
        return instance.getLangBytes();
      }
      public Builder setLang(
          java.lang.String value) {
        copyOnWrite();
        instance.setLang(value);
        return this;
      }
      public Builder clearLang() {
        copyOnWrite();
        instance.clearLang();
        return this;
      }
      public Builder setLangBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLangBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDevice() {
        return instance.getDevice();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceBytes() {
        return instance.getDeviceBytes();
      }
      public Builder setDevice(
          java.lang.String value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
      }
      public Builder clearDevice() {
        copyOnWrite();
        instance.clearDevice();
        return this;
      }
      public Builder setDeviceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getPid() {
        return instance.getPid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPidBytes() {
        return instance.getPidBytes();
      }
      public Builder setPid(
          java.lang.String value) {
        copyOnWrite();
        instance.setPid(value);
        return this;
      }
      public Builder clearPid() {
        copyOnWrite();
        instance.clearPid();
        return this;
      }
      public Builder setPidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPidBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getToken() {
        return instance.getToken();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      public Builder setToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      public Builder setTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasTemp() {
        return instance.hasTemp();
      }
      @java.lang.Override
      public PbSign.Sign getTemp() {
        return instance.getTemp();
      }
      public Builder setTemp(PbSign.Sign value) {
        copyOnWrite();
        instance.setTemp(value);
        return this;
        }
      public Builder setTemp(
          PbSign.Sign.Builder builderForValue) {
        copyOnWrite();
        instance.setTemp(builderForValue);
        return this;
      }
      public Builder mergeTemp(PbSign.Sign value) {
        copyOnWrite();
        instance.mergeTemp(value);
        return this;
      }
      public Builder clearTemp() {  copyOnWrite();
        instance.clearTemp();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HttpHeaderAuth();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "ver_",
            "uid_",
            "tm_",
            "zone_",
            "os_",
            "flags_",
            "qid_",
            "lang_",
            "device_",
            "pid_",
            "token_",
            "temp_",
          };
          java.lang.String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002" +
              "\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b" +
              "\u0208\f\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HttpHeaderAuth> parser = PARSER;
          if (parser == null) {
            synchronized (HttpHeaderAuth.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HttpHeaderAuth>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final HttpHeaderAuth DEFAULT_INSTANCE;
    static {
      HttpHeaderAuth defaultInstance = new HttpHeaderAuth();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HttpHeaderAuth.class, defaultInstance);
    }

    public static HttpHeaderAuth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HttpHeaderAuth> PARSER;

    public static com.google.protobuf.Parser<HttpHeaderAuth> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HttpHeaderAuthResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getExpire();

    boolean hasTemp();
    PbSign.Sign getTemp();
  }
  public  static final class HttpHeaderAuthResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HttpHeaderAuthResponse, HttpHeaderAuthResponse.Builder> implements
      HttpHeaderAuthResponseOrBuilder {
    private HttpHeaderAuthResponse() {
    }
    public static final int EXPIRE_FIELD_NUMBER = 10;
    private long expire_;
    @java.lang.Override
    public long getExpire() {
      return expire_;
    }
    private void setExpire(long value) {
      
      expire_ = value;
    }
    private void clearExpire() {
      
      expire_ = 0L;
    }

    public static final int TEMP_FIELD_NUMBER = 11;
    private PbSign.Sign temp_;
    @java.lang.Override
    public boolean hasTemp() {
      return temp_ != null;
    }
    @java.lang.Override
    public PbSign.Sign getTemp() {
      return temp_ == null ? PbSign.Sign.getDefaultInstance() : temp_;
    }
    private void setTemp(PbSign.Sign value) {
      value.getClass();
  temp_ = value;
      
      }
    private void setTemp(
        PbSign.Sign.Builder builderForValue) {
      temp_ = builderForValue.build();
      
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTemp(PbSign.Sign value) {
      value.getClass();
  if (temp_ != null &&
          temp_ != PbSign.Sign.getDefaultInstance()) {
        temp_ =
          PbSign.Sign.newBuilder(temp_).mergeFrom(value).buildPartial();
      } else {
        temp_ = value;
      }
      
    }
    private void clearTemp() {  temp_ = null;
      
    }

    public static HttpHeaderAuthResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuthResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuthResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuthResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuthResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HttpHeaderAuthResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HttpHeaderAuthResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuthResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HttpHeaderAuthResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuthResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HttpHeaderAuthResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HttpHeaderAuthResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HttpHeaderAuthResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HttpHeaderAuthResponse, Builder> implements
        HttpHeaderAuthResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getExpire() {
        return instance.getExpire();
      }
      public Builder setExpire(long value) {
        copyOnWrite();
        instance.setExpire(value);
        return this;
      }
      public Builder clearExpire() {
        copyOnWrite();
        instance.clearExpire();
        return this;
      }

      @java.lang.Override
      public boolean hasTemp() {
        return instance.hasTemp();
      }
      @java.lang.Override
      public PbSign.Sign getTemp() {
        return instance.getTemp();
      }
      public Builder setTemp(PbSign.Sign value) {
        copyOnWrite();
        instance.setTemp(value);
        return this;
        }
      public Builder setTemp(
          PbSign.Sign.Builder builderForValue) {
        copyOnWrite();
        instance.setTemp(builderForValue);
        return this;
      }
      public Builder mergeTemp(PbSign.Sign value) {
        copyOnWrite();
        instance.mergeTemp(value);
        return this;
      }
      public Builder clearTemp() {  copyOnWrite();
        instance.clearTemp();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HttpHeaderAuthResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "expire_",
            "temp_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\n\u000b\u0002\u0000\u0000\u0000\n\u0002\u000b\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HttpHeaderAuthResponse> parser = PARSER;
          if (parser == null) {
            synchronized (HttpHeaderAuthResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HttpHeaderAuthResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final HttpHeaderAuthResponse DEFAULT_INSTANCE;
    static {
      HttpHeaderAuthResponse defaultInstance = new HttpHeaderAuthResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HttpHeaderAuthResponse.class, defaultInstance);
    }

    public static HttpHeaderAuthResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HttpHeaderAuthResponse> PARSER;

    public static com.google.protobuf.Parser<HttpHeaderAuthResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SignCustomFaceImgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getUid();

    long getTm();

    java.lang.String getBucket();
    com.google.protobuf.ByteString
        getBucketBytes();

    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
  }
  public  static final class SignCustomFaceImg extends
      com.google.protobuf.GeneratedMessageLite<
          SignCustomFaceImg, SignCustomFaceImg.Builder> implements
      SignCustomFaceImgOrBuilder {
    private SignCustomFaceImg() {
      bucket_ = "";
      id_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int TM_FIELD_NUMBER = 2;
    private long tm_;
    @java.lang.Override
    public long getTm() {
      return tm_;
    }
    private void setTm(long value) {
      
      tm_ = value;
    }
    private void clearTm() {
      
      tm_ = 0L;
    }

    public static final int BUCKET_FIELD_NUMBER = 3;
    private java.lang.String bucket_;
    @java.lang.Override
    public java.lang.String getBucket() {
      return bucket_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBucketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucket_);
    }
    private void setBucket(
        java.lang.String value) {
      value.getClass();
  
      bucket_ = value;
    }
    private void clearBucket() {

      bucket_ = getDefaultInstance().getBucket();
    }
    private void setBucketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucket_ = value.toStringUtf8();
      
    }

    public static final int ID_FIELD_NUMBER = 4;
    private java.lang.String id_;
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static SignCustomFaceImg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SignCustomFaceImg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignCustomFaceImg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SignCustomFaceImg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignCustomFaceImg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SignCustomFaceImg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignCustomFaceImg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SignCustomFaceImg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignCustomFaceImg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SignCustomFaceImg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignCustomFaceImg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SignCustomFaceImg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SignCustomFaceImg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SignCustomFaceImg, Builder> implements
        SignCustomFaceImgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getTm() {
        return instance.getTm();
      }
      public Builder setTm(long value) {
        copyOnWrite();
        instance.setTm(value);
        return this;
      }
      public Builder clearTm() {
        copyOnWrite();
        instance.clearTm();
        return this;
      }

      @java.lang.Override
      public java.lang.String getBucket() {
        return instance.getBucket();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBucketBytes() {
        return instance.getBucketBytes();
      }
      public Builder setBucket(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
      }
      public Builder clearBucket() {
        copyOnWrite();
        instance.clearBucket();
        return this;
      }
      public Builder setBucketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SignCustomFaceImg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "uid_",
            "tm_",
            "bucket_",
            "id_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
              "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SignCustomFaceImg> parser = PARSER;
          if (parser == null) {
            synchronized (SignCustomFaceImg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SignCustomFaceImg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final SignCustomFaceImg DEFAULT_INSTANCE;
    static {
      SignCustomFaceImg defaultInstance = new SignCustomFaceImg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SignCustomFaceImg.class, defaultInstance);
    }

    public static SignCustomFaceImg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SignCustomFaceImg> PARSER;

    public static com.google.protobuf.Parser<SignCustomFaceImg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UploadFileInfoQEOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getUid();

    long getSz();

    int getTfValue();
    FileResourceTypes getTf();

    double getScore();

    java.lang.String getTag();
    com.google.protobuf.ByteString
        getTagBytes();

    java.lang.String getBucket();
    com.google.protobuf.ByteString
        getBucketBytes();

    java.lang.String getFile();
    com.google.protobuf.ByteString
        getFileBytes();

    boolean getSens();

    java.lang.String getWords();
    com.google.protobuf.ByteString
        getWordsBytes();
  }
  public  static final class UploadFileInfoQE extends
      com.google.protobuf.GeneratedMessageLite<
          UploadFileInfoQE, UploadFileInfoQE.Builder> implements
      UploadFileInfoQEOrBuilder {
    private UploadFileInfoQE() {
      tag_ = "";
      bucket_ = "";
      file_ = "";
      words_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int SZ_FIELD_NUMBER = 2;
    private long sz_;
    @java.lang.Override
    public long getSz() {
      return sz_;
    }
    private void setSz(long value) {
      
      sz_ = value;
    }
    private void clearSz() {
      
      sz_ = 0L;
    }

    public static final int TF_FIELD_NUMBER = 3;
    private int tf_;
    @java.lang.Override
    public int getTfValue() {
      return tf_;
    }
    @java.lang.Override
    public FileResourceTypes getTf() {
      FileResourceTypes result = FileResourceTypes.forNumber(tf_);
      return result == null ? FileResourceTypes.UNRECOGNIZED : result;
    }
    private void setTfValue(int value) {
      tf_ = value;
    }
    private void setTf(FileResourceTypes value) {
      tf_ = value.getNumber();
      
    }
    private void clearTf() {
      
      tf_ = 0;
    }

    public static final int SCORE_FIELD_NUMBER = 4;
    private double score_;
    @java.lang.Override
    public double getScore() {
      return score_;
    }
    private void setScore(double value) {
      
      score_ = value;
    }
    private void clearScore() {
      
      score_ = 0D;
    }

    public static final int TAG_FIELD_NUMBER = 5;
    private java.lang.String tag_;
    @java.lang.Override
    public java.lang.String getTag() {
      return tag_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTagBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
        java.lang.String value) {
      value.getClass();
  
      tag_ = value;
    }
    private void clearTag() {

      tag_ = getDefaultInstance().getTag();
    }
    private void setTagBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      tag_ = value.toStringUtf8();
      
    }

    public static final int BUCKET_FIELD_NUMBER = 6;
    private java.lang.String bucket_;
    @java.lang.Override
    public java.lang.String getBucket() {
      return bucket_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBucketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucket_);
    }
    private void setBucket(
        java.lang.String value) {
      value.getClass();
  
      bucket_ = value;
    }
    private void clearBucket() {

      bucket_ = getDefaultInstance().getBucket();
    }
    private void setBucketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucket_ = value.toStringUtf8();
      
    }

    public static final int FILE_FIELD_NUMBER = 7;
    private java.lang.String file_;
    @java.lang.Override
    public java.lang.String getFile() {
      return file_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(file_);
    }
    private void setFile(
        java.lang.String value) {
      value.getClass();
  
      file_ = value;
    }
    private void clearFile() {

      file_ = getDefaultInstance().getFile();
    }
    private void setFileBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      file_ = value.toStringUtf8();
      
    }

    public static final int SENS_FIELD_NUMBER = 8;
    private boolean sens_;
    @java.lang.Override
    public boolean getSens() {
      return sens_;
    }
    private void setSens(boolean value) {
      
      sens_ = value;
    }
    private void clearSens() {
      
      sens_ = false;
    }

    public static final int WORDS_FIELD_NUMBER = 9;
    private java.lang.String words_;
    @java.lang.Override
    public java.lang.String getWords() {
      return words_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWordsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(words_);
    }
    private void setWords(
        java.lang.String value) {
      value.getClass();
  
      words_ = value;
    }
    private void clearWords() {

      words_ = getDefaultInstance().getWords();
    }
    private void setWordsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      words_ = value.toStringUtf8();
      
    }

    public static UploadFileInfoQE parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileInfoQE parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileInfoQE parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileInfoQE parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileInfoQE parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileInfoQE parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileInfoQE parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileInfoQE parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileInfoQE parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadFileInfoQE parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileInfoQE parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileInfoQE parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadFileInfoQE prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadFileInfoQE, Builder> implements
        UploadFileInfoQEOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getSz() {
        return instance.getSz();
      }
      public Builder setSz(long value) {
        copyOnWrite();
        instance.setSz(value);
        return this;
      }
      public Builder clearSz() {
        copyOnWrite();
        instance.clearSz();
        return this;
      }

      @java.lang.Override
      public int getTfValue() {
        return instance.getTfValue();
      }
      public Builder setTfValue(int value) {
        copyOnWrite();
        instance.setTfValue(value);
        return this;
      }
      @java.lang.Override
      public FileResourceTypes getTf() {
        return instance.getTf();
      }
      public Builder setTf(FileResourceTypes value) {
        copyOnWrite();
        instance.setTf(value);
        return this;
      }
      public Builder clearTf() {
        copyOnWrite();
        instance.clearTf();
        return this;
      }

      @java.lang.Override
      public double getScore() {
        return instance.getScore();
      }
      public Builder setScore(double value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }

      @java.lang.Override
      public java.lang.String getTag() {
        return instance.getTag();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      public Builder setTag(
          java.lang.String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getBucket() {
        return instance.getBucket();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBucketBytes() {
        return instance.getBucketBytes();
      }
      public Builder setBucket(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
      }
      public Builder clearBucket() {
        copyOnWrite();
        instance.clearBucket();
        return this;
      }
      public Builder setBucketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getFile() {
        return instance.getFile();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileBytes() {
        return instance.getFileBytes();
      }
      public Builder setFile(
          java.lang.String value) {
        copyOnWrite();
        instance.setFile(value);
        return this;
      }
      public Builder clearFile() {
        copyOnWrite();
        instance.clearFile();
        return this;
      }
      public Builder setFileBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean getSens() {
        return instance.getSens();
      }
      public Builder setSens(boolean value) {
        copyOnWrite();
        instance.setSens(value);
        return this;
      }
      public Builder clearSens() {
        copyOnWrite();
        instance.clearSens();
        return this;
      }

      @java.lang.Override
      public java.lang.String getWords() {
        return instance.getWords();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWordsBytes() {
        return instance.getWordsBytes();
      }
      public Builder setWords(
          java.lang.String value) {
        copyOnWrite();
        instance.setWords(value);
        return this;
      }
      public Builder clearWords() {
        copyOnWrite();
        instance.clearWords();
        return this;
      }
      public Builder setWordsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWordsBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadFileInfoQE();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "uid_",
            "sz_",
            "tf_",
            "score_",
            "tag_",
            "bucket_",
            "file_",
            "sens_",
            "words_",
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\f\u0004" +
              "\u0000\u0005\u0208\u0006\u0208\u0007\u0208\b\u0007\t\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UploadFileInfoQE> parser = PARSER;
          if (parser == null) {
            synchronized (UploadFileInfoQE.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UploadFileInfoQE>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final UploadFileInfoQE DEFAULT_INSTANCE;
    static {
      UploadFileInfoQE defaultInstance = new UploadFileInfoQE();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UploadFileInfoQE.class, defaultInstance);
    }

    public static UploadFileInfoQE getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadFileInfoQE> PARSER;

    public static com.google.protobuf.Parser<UploadFileInfoQE> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ProxyUploadQueryOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasQe();
    UploadFileInfoQE getQe();

    boolean hasRes();
    UploadFileQueryResponse getRes();

    boolean getSensitive();

    java.lang.String getBucket();
    com.google.protobuf.ByteString
        getBucketBytes();

    java.lang.String getFileName();
    com.google.protobuf.ByteString
        getFileNameBytes();

    java.lang.String getWords();
    com.google.protobuf.ByteString
        getWordsBytes();

    boolean getSen();
  }
  public  static final class ProxyUploadQuery extends
      com.google.protobuf.GeneratedMessageLite<
          ProxyUploadQuery, ProxyUploadQuery.Builder> implements
      ProxyUploadQueryOrBuilder {
    private ProxyUploadQuery() {
      bucket_ = "";
      fileName_ = "";
      words_ = "";
    }
    public static final int QE_FIELD_NUMBER = 1;
    private UploadFileInfoQE qe_;
    @java.lang.Override
    public boolean hasQe() {
      return qe_ != null;
    }
    @java.lang.Override
    public UploadFileInfoQE getQe() {
      return qe_ == null ? UploadFileInfoQE.getDefaultInstance() : qe_;
    }
    private void setQe(UploadFileInfoQE value) {
      value.getClass();
  qe_ = value;
      
      }
    private void setQe(
        UploadFileInfoQE.Builder builderForValue) {
      qe_ = builderForValue.build();
      
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeQe(UploadFileInfoQE value) {
      value.getClass();
  if (qe_ != null &&
          qe_ != UploadFileInfoQE.getDefaultInstance()) {
        qe_ =
          UploadFileInfoQE.newBuilder(qe_).mergeFrom(value).buildPartial();
      } else {
        qe_ = value;
      }
      
    }
    private void clearQe() {  qe_ = null;
      
    }

    public static final int RES_FIELD_NUMBER = 2;
    private UploadFileQueryResponse res_;
    @java.lang.Override
    public boolean hasRes() {
      return res_ != null;
    }
    @java.lang.Override
    public UploadFileQueryResponse getRes() {
      return res_ == null ? UploadFileQueryResponse.getDefaultInstance() : res_;
    }
    private void setRes(UploadFileQueryResponse value) {
      value.getClass();
  res_ = value;
      
      }
    private void setRes(
        UploadFileQueryResponse.Builder builderForValue) {
      res_ = builderForValue.build();
      
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeRes(UploadFileQueryResponse value) {
      value.getClass();
  if (res_ != null &&
          res_ != UploadFileQueryResponse.getDefaultInstance()) {
        res_ =
          UploadFileQueryResponse.newBuilder(res_).mergeFrom(value).buildPartial();
      } else {
        res_ = value;
      }
      
    }
    private void clearRes() {  res_ = null;
      
    }

    public static final int SENSITIVE_FIELD_NUMBER = 3;
    private boolean sensitive_;
    @java.lang.Override
    public boolean getSensitive() {
      return sensitive_;
    }
    private void setSensitive(boolean value) {
      
      sensitive_ = value;
    }
    private void clearSensitive() {
      
      sensitive_ = false;
    }

    public static final int BUCKET_FIELD_NUMBER = 4;
    private java.lang.String bucket_;
    @java.lang.Override
    public java.lang.String getBucket() {
      return bucket_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBucketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucket_);
    }
    private void setBucket(
        java.lang.String value) {
      value.getClass();
  
      bucket_ = value;
    }
    private void clearBucket() {

      bucket_ = getDefaultInstance().getBucket();
    }
    private void setBucketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucket_ = value.toStringUtf8();
      
    }

    public static final int FILENAME_FIELD_NUMBER = 5;
    private java.lang.String fileName_;
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  
      fileName_ = value;
    }
    private void clearFileName() {

      fileName_ = getDefaultInstance().getFileName();
    }
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fileName_ = value.toStringUtf8();
      
    }

    public static final int WORDS_FIELD_NUMBER = 6;
    private java.lang.String words_;
    @java.lang.Override
    public java.lang.String getWords() {
      return words_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWordsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(words_);
    }
    private void setWords(
        java.lang.String value) {
      value.getClass();
  
      words_ = value;
    }
    private void clearWords() {

      words_ = getDefaultInstance().getWords();
    }
    private void setWordsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      words_ = value.toStringUtf8();
      
    }

    public static final int SEN_FIELD_NUMBER = 7;
    private boolean sen_;
    @java.lang.Override
    public boolean getSen() {
      return sen_;
    }
    private void setSen(boolean value) {
      
      sen_ = value;
    }
    private void clearSen() {
      
      sen_ = false;
    }

    public static ProxyUploadQuery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQuery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQuery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQuery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQuery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQuery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQuery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQuery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyUploadQuery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQuery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyUploadQuery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQuery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProxyUploadQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ProxyUploadQuery, Builder> implements
        ProxyUploadQueryOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasQe() {
        return instance.hasQe();
      }
      @java.lang.Override
      public UploadFileInfoQE getQe() {
        return instance.getQe();
      }
      public Builder setQe(UploadFileInfoQE value) {
        copyOnWrite();
        instance.setQe(value);
        return this;
        }
      public Builder setQe(
          UploadFileInfoQE.Builder builderForValue) {
        copyOnWrite();
        instance.setQe(builderForValue);
        return this;
      }
      public Builder mergeQe(UploadFileInfoQE value) {
        copyOnWrite();
        instance.mergeQe(value);
        return this;
      }
      public Builder clearQe() {  copyOnWrite();
        instance.clearQe();
        return this;
      }

      @java.lang.Override
      public boolean hasRes() {
        return instance.hasRes();
      }
      @java.lang.Override
      public UploadFileQueryResponse getRes() {
        return instance.getRes();
      }
      public Builder setRes(UploadFileQueryResponse value) {
        copyOnWrite();
        instance.setRes(value);
        return this;
        }
      public Builder setRes(
          UploadFileQueryResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setRes(builderForValue);
        return this;
      }
      public Builder mergeRes(UploadFileQueryResponse value) {
        copyOnWrite();
        instance.mergeRes(value);
        return this;
      }
      public Builder clearRes() {  copyOnWrite();
        instance.clearRes();
        return this;
      }

      @java.lang.Override
      public boolean getSensitive() {
        return instance.getSensitive();
      }
      public Builder setSensitive(boolean value) {
        copyOnWrite();
        instance.setSensitive(value);
        return this;
      }
      public Builder clearSensitive() {
        copyOnWrite();
        instance.clearSensitive();
        return this;
      }

      @java.lang.Override
      public java.lang.String getBucket() {
        return instance.getBucket();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBucketBytes() {
        return instance.getBucketBytes();
      }
      public Builder setBucket(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
      }
      public Builder clearBucket() {
        copyOnWrite();
        instance.clearBucket();
        return this;
      }
      public Builder setBucketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getWords() {
        return instance.getWords();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWordsBytes() {
        return instance.getWordsBytes();
      }
      public Builder setWords(
          java.lang.String value) {
        copyOnWrite();
        instance.setWords(value);
        return this;
      }
      public Builder clearWords() {
        copyOnWrite();
        instance.clearWords();
        return this;
      }
      public Builder setWordsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWordsBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean getSen() {
        return instance.getSen();
      }
      public Builder setSen(boolean value) {
        copyOnWrite();
        instance.setSen(value);
        return this;
      }
      public Builder clearSen() {
        copyOnWrite();
        instance.clearSen();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProxyUploadQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "qe_",
            "res_",
            "sensitive_",
            "bucket_",
            "fileName_",
            "words_",
            "sen_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
              "\u0007\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ProxyUploadQuery> parser = PARSER;
          if (parser == null) {
            synchronized (ProxyUploadQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProxyUploadQuery>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ProxyUploadQuery DEFAULT_INSTANCE;
    static {
      ProxyUploadQuery defaultInstance = new ProxyUploadQuery();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ProxyUploadQuery.class, defaultInstance);
    }

    public static ProxyUploadQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProxyUploadQuery> PARSER;

    public static com.google.protobuf.Parser<ProxyUploadQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ProxyUploadQueryResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class ProxyUploadQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ProxyUploadQueryResponse, ProxyUploadQueryResponse.Builder> implements
      ProxyUploadQueryResponseOrBuilder {
    private ProxyUploadQueryResponse() {
    }
    public static ProxyUploadQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProxyUploadQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyUploadQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyUploadQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyUploadQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProxyUploadQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProxyUploadQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ProxyUploadQueryResponse, Builder> implements
        ProxyUploadQueryResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProxyUploadQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ProxyUploadQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ProxyUploadQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProxyUploadQueryResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ProxyUploadQueryResponse DEFAULT_INSTANCE;
    static {
      ProxyUploadQueryResponse defaultInstance = new ProxyUploadQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ProxyUploadQueryResponse.class, defaultInstance);
    }

    public static ProxyUploadQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProxyUploadQueryResponse> PARSER;

    public static com.google.protobuf.Parser<ProxyUploadQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UploadFileMetaOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getSize();

    long getTotal();

    long getPos();

    boolean getAppend();

    boolean getOriginal();

    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    java.lang.String getMd5();
    com.google.protobuf.ByteString
        getMd5Bytes();

    java.lang.String getType();
    com.google.protobuf.ByteString
        getTypeBytes();

    java.lang.String getAppendid();
    com.google.protobuf.ByteString
        getAppendidBytes();

    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
  }
  public  static final class UploadFileMeta extends
      com.google.protobuf.GeneratedMessageLite<
          UploadFileMeta, UploadFileMeta.Builder> implements
      UploadFileMetaOrBuilder {
    private UploadFileMeta() {
      name_ = "";
      md5_ = "";
      type_ = "";
      appendid_ = "";
      id_ = "";
    }
    public static final int SIZE_FIELD_NUMBER = 1;
    private long size_;
    @java.lang.Override
    public long getSize() {
      return size_;
    }
    private void setSize(long value) {
      
      size_ = value;
    }
    private void clearSize() {
      
      size_ = 0L;
    }

    public static final int TOTAL_FIELD_NUMBER = 2;
    private long total_;
    @java.lang.Override
    public long getTotal() {
      return total_;
    }
    private void setTotal(long value) {
      
      total_ = value;
    }
    private void clearTotal() {
      
      total_ = 0L;
    }

    public static final int POS_FIELD_NUMBER = 3;
    private long pos_;
    @java.lang.Override
    public long getPos() {
      return pos_;
    }
    private void setPos(long value) {
      
      pos_ = value;
    }
    private void clearPos() {
      
      pos_ = 0L;
    }

    public static final int APPEND_FIELD_NUMBER = 5;
    private boolean append_;
    @java.lang.Override
    public boolean getAppend() {
      return append_;
    }
    private void setAppend(boolean value) {
      
      append_ = value;
    }
    private void clearAppend() {
      
      append_ = false;
    }

    public static final int ORIGINAL_FIELD_NUMBER = 6;
    private boolean original_;
    @java.lang.Override
    public boolean getOriginal() {
      return original_;
    }
    private void setOriginal(boolean value) {
      
      original_ = value;
    }
    private void clearOriginal() {
      
      original_ = false;
    }

    public static final int NAME_FIELD_NUMBER = 7;
    private java.lang.String name_;
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        java.lang.String value) {
      value.getClass();
  
      name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int MD5_FIELD_NUMBER = 8;
    private java.lang.String md5_;
    @java.lang.Override
    public java.lang.String getMd5() {
      return md5_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMd5Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(md5_);
    }
    private void setMd5(
        java.lang.String value) {
      value.getClass();
  
      md5_ = value;
    }
    private void clearMd5() {

      md5_ = getDefaultInstance().getMd5();
    }
    private void setMd5Bytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      md5_ = value.toStringUtf8();
      
    }

    public static final int TYPE_FIELD_NUMBER = 9;
    private java.lang.String type_;
    @java.lang.Override
    public java.lang.String getType() {
      return type_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    private void setType(
        java.lang.String value) {
      value.getClass();
  
      type_ = value;
    }
    private void clearType() {

      type_ = getDefaultInstance().getType();
    }
    private void setTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
      
    }

    public static final int APPENDID_FIELD_NUMBER = 10;
    private java.lang.String appendid_;
    @java.lang.Override
    public java.lang.String getAppendid() {
      return appendid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppendidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appendid_);
    }
    private void setAppendid(
        java.lang.String value) {
      value.getClass();
  
      appendid_ = value;
    }
    private void clearAppendid() {

      appendid_ = getDefaultInstance().getAppendid();
    }
    private void setAppendidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appendid_ = value.toStringUtf8();
      
    }

    public static final int ID_FIELD_NUMBER = 15;
    private java.lang.String id_;
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static UploadFileMeta parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMeta parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMeta parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMeta parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMeta parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMeta parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMeta parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileMeta parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileMeta parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadFileMeta parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileMeta parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileMeta parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadFileMeta prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadFileMeta, Builder> implements
        UploadFileMetaOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getSize() {
        return instance.getSize();
      }
      public Builder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      @java.lang.Override
      public long getTotal() {
        return instance.getTotal();
      }
      public Builder setTotal(long value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      @java.lang.Override
      public long getPos() {
        return instance.getPos();
      }
      public Builder setPos(long value) {
        copyOnWrite();
        instance.setPos(value);
        return this;
      }
      public Builder clearPos() {
        copyOnWrite();
        instance.clearPos();
        return this;
      }

      @java.lang.Override
      public boolean getAppend() {
        return instance.getAppend();
      }
      public Builder setAppend(boolean value) {
        copyOnWrite();
        instance.setAppend(value);
        return this;
      }
      public Builder clearAppend() {
        copyOnWrite();
        instance.clearAppend();
        return this;
      }

      @java.lang.Override
      public boolean getOriginal() {
        return instance.getOriginal();
      }
      public Builder setOriginal(boolean value) {
        copyOnWrite();
        instance.setOriginal(value);
        return this;
      }
      public Builder clearOriginal() {
        copyOnWrite();
        instance.clearOriginal();
        return this;
      }

      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getMd5() {
        return instance.getMd5();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMd5Bytes() {
        return instance.getMd5Bytes();
      }
      public Builder setMd5(
          java.lang.String value) {
        copyOnWrite();
        instance.setMd5(value);
        return this;
      }
      public Builder clearMd5() {
        copyOnWrite();
        instance.clearMd5();
        return this;
      }
      public Builder setMd5Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMd5Bytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getType() {
        return instance.getType();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      public Builder setType(
          java.lang.String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getAppendid() {
        return instance.getAppendid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppendidBytes() {
        return instance.getAppendidBytes();
      }
      public Builder setAppendid(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppendid(value);
        return this;
      }
      public Builder clearAppendid() {
        copyOnWrite();
        instance.clearAppendid();
        return this;
      }
      public Builder setAppendidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppendidBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadFileMeta();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "size_",
            "total_",
            "pos_",
            "append_",
            "original_",
            "name_",
            "md5_",
            "type_",
            "appendid_",
            "id_",
          };
          java.lang.String info =
              "\u0000\n\u0000\u0000\u0001\u000f\n\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
              "\u0003\u0002\u0005\u0007\u0006\u0007\u0007\u0208\b\u0208\t\u0208\n\u0208\u000f\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UploadFileMeta> parser = PARSER;
          if (parser == null) {
            synchronized (UploadFileMeta.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UploadFileMeta>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final UploadFileMeta DEFAULT_INSTANCE;
    static {
      UploadFileMeta defaultInstance = new UploadFileMeta();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UploadFileMeta.class, defaultInstance);
    }

    public static UploadFileMeta getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadFileMeta> PARSER;

    public static com.google.protobuf.Parser<UploadFileMeta> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UploadFileMetasOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean getCustomFace();

    int getVer();

    int getUsageValue();
    FileUsages getUsage();

    java.util.List<UploadFileMeta> 
        getMetasList();
    UploadFileMeta getMetas(int index);
    int getMetasCount();

    int getTypeValue();
    UploadFileType getType();
  }
  public  static final class UploadFileMetas extends
      com.google.protobuf.GeneratedMessageLite<
          UploadFileMetas, UploadFileMetas.Builder> implements
      UploadFileMetasOrBuilder {
    private UploadFileMetas() {
    }
    public static final int CUSTOMFACE_FIELD_NUMBER = 1;
    private boolean customFace_;
    @java.lang.Override
    public boolean getCustomFace() {
      return customFace_;
    }
    private void setCustomFace(boolean value) {
      
      customFace_ = value;
    }
    private void clearCustomFace() {
      
      customFace_ = false;
    }

    public static final int VER_FIELD_NUMBER = 2;
    private int ver_;
    @java.lang.Override
    public int getVer() {
      return ver_;
    }
    private void setVer(int value) {
      
      ver_ = value;
    }
    private void clearVer() {
      
      ver_ = 0;
    }

    public static final int USAGE_FIELD_NUMBER = 3;
    private int usage_;
    @java.lang.Override
    public int getUsageValue() {
      return usage_;
    }
    @java.lang.Override
    public FileUsages getUsage() {
      FileUsages result = FileUsages.forNumber(usage_);
      return result == null ? FileUsages.UNRECOGNIZED : result;
    }
    private void setUsageValue(int value) {
      usage_ = value;
    }
    private void setUsage(FileUsages value) {
      usage_ = value.getNumber();
      
    }
    private void clearUsage() {
      
      usage_ = 0;
    }

    public static final int METAS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<UploadFileMeta> metas_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<UploadFileMeta> getMetasList() {
      return metas_;
    }
    public java.util.List<? extends UploadFileMetaOrBuilder> 
        getMetasOrBuilderList() {
      return metas_;
    }
    @java.lang.Override
    public int getMetasCount() {
      return metas_.size();
    }
    @java.lang.Override
    public UploadFileMeta getMetas(int index) {
      return metas_.get(index);
    }
    public UploadFileMetaOrBuilder getMetasOrBuilder(
        int index) {
      return metas_.get(index);
    }
    private void ensureMetasIsMutable() {
      com.google.protobuf.Internal.ProtobufList<UploadFileMeta> tmp = metas_;
      if (!tmp.isModifiable()) {
        metas_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setMetas(
        int index, UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.set(index, value);
    }
    private void setMetas(
        int index, UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.set(index, builderForValue.build());
    }
    private void addMetas(UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.add(value);
    }
    private void addMetas(
        int index, UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.add(index, value);
    }
    private void addMetas(
        UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.add(builderForValue.build());
    }
    private void addMetas(
        int index, UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.add(index, builderForValue.build());
    }
    private void addAllMetas(
        Iterable<? extends UploadFileMeta> values) {
      ensureMetasIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, metas_);
    }
    private void clearMetas() {
      metas_ = emptyProtobufList();
    }
    private void removeMetas(int index) {
      ensureMetasIsMutable();
      metas_.remove(index);
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    private int type_;
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    @java.lang.Override
    public UploadFileType getType() {
      UploadFileType result = UploadFileType.forNumber(type_);
      return result == null ? UploadFileType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(UploadFileType value) {
      type_ = value.getNumber();
      
    }
    private void clearType() {
      
      type_ = 0;
    }

    public static UploadFileMetas parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMetas parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMetas parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMetas parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMetas parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileMetas parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileMetas parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileMetas parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileMetas parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadFileMetas parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileMetas parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileMetas parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadFileMetas prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadFileMetas, Builder> implements
        UploadFileMetasOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean getCustomFace() {
        return instance.getCustomFace();
      }
      public Builder setCustomFace(boolean value) {
        copyOnWrite();
        instance.setCustomFace(value);
        return this;
      }
      public Builder clearCustomFace() {
        copyOnWrite();
        instance.clearCustomFace();
        return this;
      }

      @java.lang.Override
      public int getVer() {
        return instance.getVer();
      }
      public Builder setVer(int value) {
        copyOnWrite();
        instance.setVer(value);
        return this;
      }
      public Builder clearVer() {
        copyOnWrite();
        instance.clearVer();
        return this;
      }

      @java.lang.Override
      public int getUsageValue() {
        return instance.getUsageValue();
      }
      public Builder setUsageValue(int value) {
        copyOnWrite();
        instance.setUsageValue(value);
        return this;
      }
      @java.lang.Override
      public FileUsages getUsage() {
        return instance.getUsage();
      }
      public Builder setUsage(FileUsages value) {
        copyOnWrite();
        instance.setUsage(value);
        return this;
      }
      public Builder clearUsage() {
        copyOnWrite();
        instance.clearUsage();
        return this;
      }

      @java.lang.Override
      public java.util.List<UploadFileMeta> getMetasList() {
        return java.util.Collections.unmodifiableList(
            instance.getMetasList());
      }
      @java.lang.Override
      public int getMetasCount() {
        return instance.getMetasCount();
      }
      @java.lang.Override
      public UploadFileMeta getMetas(int index) {
        return instance.getMetas(index);
      }
      public Builder setMetas(
          int index, UploadFileMeta value) {
        copyOnWrite();
        instance.setMetas(index, value);
        return this;
      }
      public Builder setMetas(
          int index, UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.setMetas(index, builderForValue);
        return this;
      }
      public Builder addMetas(UploadFileMeta value) {
        copyOnWrite();
        instance.addMetas(value);
        return this;
      }
      public Builder addMetas(
          int index, UploadFileMeta value) {
        copyOnWrite();
        instance.addMetas(index, value);
        return this;
      }
      public Builder addMetas(
          UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.addMetas(builderForValue);
        return this;
      }
      public Builder addMetas(
          int index, UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.addMetas(index, builderForValue);
        return this;
      }
      public Builder addAllMetas(
          Iterable<? extends UploadFileMeta> values) {
        copyOnWrite();
        instance.addAllMetas(values);
        return this;
      }
      public Builder clearMetas() {
        copyOnWrite();
        instance.clearMetas();
        return this;
      }
      public Builder removeMetas(int index) {
        copyOnWrite();
        instance.removeMetas(index);
        return this;
      }

      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      @java.lang.Override
      public UploadFileType getType() {
        return instance.getType();
      }
      public Builder setType(UploadFileType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadFileMetas();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "customFace_",
            "ver_",
            "usage_",
            "metas_",
            UploadFileMeta.class,
            "type_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0007\u0002\u0004" +
              "\u0003\f\u0004\u001b\u0005\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UploadFileMetas> parser = PARSER;
          if (parser == null) {
            synchronized (UploadFileMetas.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UploadFileMetas>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final UploadFileMetas DEFAULT_INSTANCE;
    static {
      UploadFileMetas defaultInstance = new UploadFileMetas();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UploadFileMetas.class, defaultInstance);
    }

    public static UploadFileMetas getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadFileMetas> PARSER;

    public static com.google.protobuf.Parser<UploadFileMetas> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UploadFileQueryResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getBucket();
    com.google.protobuf.ByteString
        getBucketBytes();

    java.util.List<UploadFileMeta> 
        getMetasList();
    UploadFileMeta getMetas(int index);
    int getMetasCount();

    java.util.List<java.lang.String>
        getAddrsList();
    int getAddrsCount();
    java.lang.String getAddrs(int index);
    com.google.protobuf.ByteString
        getAddrsBytes(int index);

    boolean hasSign();
    PbSign.Sign getSign();
  }
  public  static final class UploadFileQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          UploadFileQueryResponse, UploadFileQueryResponse.Builder> implements
      UploadFileQueryResponseOrBuilder {
    private UploadFileQueryResponse() {
      bucket_ = "";
      addrs_ = emptyProtobufList();
    }
    public static final int BUCKET_FIELD_NUMBER = 5;
    private java.lang.String bucket_;
    @java.lang.Override
    public java.lang.String getBucket() {
      return bucket_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBucketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucket_);
    }
    private void setBucket(
        java.lang.String value) {
      value.getClass();
  
      bucket_ = value;
    }
    private void clearBucket() {

      bucket_ = getDefaultInstance().getBucket();
    }
    private void setBucketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucket_ = value.toStringUtf8();
      
    }

    public static final int METAS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<UploadFileMeta> metas_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<UploadFileMeta> getMetasList() {
      return metas_;
    }
    public java.util.List<? extends UploadFileMetaOrBuilder> 
        getMetasOrBuilderList() {
      return metas_;
    }
    @java.lang.Override
    public int getMetasCount() {
      return metas_.size();
    }
    @java.lang.Override
    public UploadFileMeta getMetas(int index) {
      return metas_.get(index);
    }
    public UploadFileMetaOrBuilder getMetasOrBuilder(
        int index) {
      return metas_.get(index);
    }
    private void ensureMetasIsMutable() {
      com.google.protobuf.Internal.ProtobufList<UploadFileMeta> tmp = metas_;
      if (!tmp.isModifiable()) {
        metas_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setMetas(
        int index, UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.set(index, value);
    }
    private void setMetas(
        int index, UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.set(index, builderForValue.build());
    }
    private void addMetas(UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.add(value);
    }
    private void addMetas(
        int index, UploadFileMeta value) {
      value.getClass();
  ensureMetasIsMutable();
      metas_.add(index, value);
    }
    private void addMetas(
        UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.add(builderForValue.build());
    }
    private void addMetas(
        int index, UploadFileMeta.Builder builderForValue) {
      ensureMetasIsMutable();
      metas_.add(index, builderForValue.build());
    }
    private void addAllMetas(
        Iterable<? extends UploadFileMeta> values) {
      ensureMetasIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, metas_);
    }
    private void clearMetas() {
      metas_ = emptyProtobufList();
    }
    private void removeMetas(int index) {
      ensureMetasIsMutable();
      metas_.remove(index);
    }

    public static final int ADDRS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> addrs_;
    @java.lang.Override
    public java.util.List<java.lang.String>
        getAddrsList() {
      return addrs_;
    }
    @java.lang.Override
    public int getAddrsCount() {
      return addrs_.size();
    }
    @java.lang.Override
    public java.lang.String getAddrs(int index) {
      return addrs_.get(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAddrsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          addrs_.get(index));
    }
    private void ensureAddrsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = addrs_;
      if (!tmp.isModifiable()) {
        addrs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setAddrs(
        int index, java.lang.String value) {
      value.getClass();
  ensureAddrsIsMutable();
      addrs_.set(index, value);
    }
    private void addAddrs(
        java.lang.String value) {
      value.getClass();
  ensureAddrsIsMutable();
      addrs_.add(value);
    }
    private void addAllAddrs(
        Iterable<java.lang.String> values) {
      ensureAddrsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, addrs_);
    }
    private void clearAddrs() {
      addrs_ = emptyProtobufList();
    }
    private void addAddrsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureAddrsIsMutable();
      addrs_.add(value.toStringUtf8());
    }

    public static final int SIGN_FIELD_NUMBER = 8;
    private PbSign.Sign sign_;
    @java.lang.Override
    public boolean hasSign() {
      return sign_ != null;
    }
    @java.lang.Override
    public PbSign.Sign getSign() {
      return sign_ == null ? PbSign.Sign.getDefaultInstance() : sign_;
    }
    private void setSign(PbSign.Sign value) {
      value.getClass();
  sign_ = value;
      
      }
    private void setSign(
        PbSign.Sign.Builder builderForValue) {
      sign_ = builderForValue.build();
      
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeSign(PbSign.Sign value) {
      value.getClass();
  if (sign_ != null &&
          sign_ != PbSign.Sign.getDefaultInstance()) {
        sign_ =
          PbSign.Sign.newBuilder(sign_).mergeFrom(value).buildPartial();
      } else {
        sign_ = value;
      }
      
    }
    private void clearSign() {  sign_ = null;
      
    }

    public static UploadFileQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadFileQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadFileQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadFileQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadFileQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadFileQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadFileQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadFileQueryResponse, Builder> implements
        UploadFileQueryResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getBucket() {
        return instance.getBucket();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBucketBytes() {
        return instance.getBucketBytes();
      }
      public Builder setBucket(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
      }
      public Builder clearBucket() {
        copyOnWrite();
        instance.clearBucket();
        return this;
      }
      public Builder setBucketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<UploadFileMeta> getMetasList() {
        return java.util.Collections.unmodifiableList(
            instance.getMetasList());
      }
      @java.lang.Override
      public int getMetasCount() {
        return instance.getMetasCount();
      }
      @java.lang.Override
      public UploadFileMeta getMetas(int index) {
        return instance.getMetas(index);
      }
      public Builder setMetas(
          int index, UploadFileMeta value) {
        copyOnWrite();
        instance.setMetas(index, value);
        return this;
      }
      public Builder setMetas(
          int index, UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.setMetas(index, builderForValue);
        return this;
      }
      public Builder addMetas(UploadFileMeta value) {
        copyOnWrite();
        instance.addMetas(value);
        return this;
      }
      public Builder addMetas(
          int index, UploadFileMeta value) {
        copyOnWrite();
        instance.addMetas(index, value);
        return this;
      }
      public Builder addMetas(
          UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.addMetas(builderForValue);
        return this;
      }
      public Builder addMetas(
          int index, UploadFileMeta.Builder builderForValue) {
        copyOnWrite();
        instance.addMetas(index, builderForValue);
        return this;
      }
      public Builder addAllMetas(
          Iterable<? extends UploadFileMeta> values) {
        copyOnWrite();
        instance.addAllMetas(values);
        return this;
      }
      public Builder clearMetas() {
        copyOnWrite();
        instance.clearMetas();
        return this;
      }
      public Builder removeMetas(int index) {
        copyOnWrite();
        instance.removeMetas(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.String>
          getAddrsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAddrsList());
      }
      @java.lang.Override
      public int getAddrsCount() {
        return instance.getAddrsCount();
      }
      @java.lang.Override
      public java.lang.String getAddrs(int index) {
        return instance.getAddrs(index);
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAddrsBytes(int index) {
        return instance.getAddrsBytes(index);
      }
      public Builder setAddrs(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setAddrs(index, value);
        return this;
      }
      public Builder addAddrs(
          java.lang.String value) {
        copyOnWrite();
        instance.addAddrs(value);
        return this;
      }
      public Builder addAllAddrs(
          Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllAddrs(values);
        return this;
      }
      public Builder clearAddrs() {
        copyOnWrite();
        instance.clearAddrs();
        return this;
      }
      public Builder addAddrsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addAddrsBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasSign() {
        return instance.hasSign();
      }
      @java.lang.Override
      public PbSign.Sign getSign() {
        return instance.getSign();
      }
      public Builder setSign(PbSign.Sign value) {
        copyOnWrite();
        instance.setSign(value);
        return this;
        }
      public Builder setSign(
          PbSign.Sign.Builder builderForValue) {
        copyOnWrite();
        instance.setSign(builderForValue);
        return this;
      }
      public Builder mergeSign(PbSign.Sign value) {
        copyOnWrite();
        instance.mergeSign(value);
        return this;
      }
      public Builder clearSign() {  copyOnWrite();
        instance.clearSign();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadFileQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bucket_",
            "metas_",
            UploadFileMeta.class,
            "addrs_",
            "sign_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0005\b\u0004\u0000\u0002\u0000\u0005\u0208\u0006\u001b" +
              "\u0007\u021a\b\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UploadFileQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (UploadFileQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UploadFileQueryResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final UploadFileQueryResponse DEFAULT_INSTANCE;
    static {
      UploadFileQueryResponse defaultInstance = new UploadFileQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UploadFileQueryResponse.class, defaultInstance);
    }

    public static UploadFileQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadFileQueryResponse> PARSER;

    public static com.google.protobuf.Parser<UploadFileQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
