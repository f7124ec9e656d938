// Part of the replacement for the app's backend, which does not exist here: sign-in, account and
// security requests. It keeps each account's email, login devices, ban and appeals, password
// switches, security questions, due phone check and deletion in memory, and answers the phone
// and email checks, email codes and email login, name sign-up (name and password record, behind
// the image captcha), the new-device check (490 until a verified phone or email adds the device),
// the ban (410), its reason and appeals, feedback from the login pages, a login by a method turned off (491), the password
// records, switches and resets, the security questions, phone and email binding and changes,
// and refuses the package check (406: this copy is on no record). The captchas are sign-in
// services, not rebuilt: a plain stand-in serves a plain image pair (or one image for the name
// sign-up) and accepts any answer with a one-time sign.
package com.calnevio.server;

import com.calnevio.srp.sdk.RSPExKt;
import com.calnevio.srp.sdk.SRPGroup;
import com.calnevio.srp.sdk.SRPServer;
import com.dorlarix.im.PbAppeal;
import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbImgSign;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbSign;
import com.dorlarix.im.PbSms;
import com.dorlarix.im.PbUser;
import com.dorlarix.im.PbUserEx;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class AccountApi {
    private static final Map<Store, AccountApi> BY_STORE = new WeakHashMap<>();

    /** What the account side keeps of one user beyond the profile. */
    static final class Security {
        String email = "";
        /** Device id to its record; a login from a device not here answers 490 once the list has one. */
        final Map<String, PbUser.UserDeviceInfo> devices = new LinkedHashMap<>();
        /** The ban's reason, start and end (0: not banned). */
        String banReason = "";
        long banStart, banEnd;
        final List<PbAppeal.AppealData> appeals = new ArrayList<>();
        /** UserPasswordSwitches bits of the lock and destroy passwords that are on. */
        long switches;
        boolean destroyed;
        /** Months of inactivity after which the account is deleted (0: never). */
        int destroyMonths;
        /** A phone check the account is due for (sent with each socket login until done), or null. */
        PbUser.UserLoginStatusInfo phoneCheck;
        /** Security question id to the answer's hash, as the app sends it. */
        final Map<Long, String> answers = new LinkedHashMap<>();
    }

    /** The security questions offered, id 1 first. */
    private static final String[] QUESTIONS = {"Your first school?", "Your first pet's name?", "Your mother's birthplace?",
            "Your favourite book?", "The street you grew up on?", "Your first employer?"};

    private final Store store;
    private final SocketGateway gateway;
    private final SRPServer srp = new SRPServer(SRPGroup.Companion.createDefaultGroup());
    private final Map<Long, Security> security = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    /** One-time signs of this side: r to what it vouches for ("captcha", "email:a@b", "uid:1"). */
    private final Map<Long, String> signs = new HashMap<>();
    /** Feedback sent from the login pages (/appeal/issues/create), oldest first. */
    final List<PbAppeal.AppealIssuesCreateQuery> issues = new ArrayList<>();
    /** Tmp-Tokens that /appeal/issues/verify gave, to the Uid (the sender's device number) they were given for. */
    private final Map<String, String> issueTokens = new HashMap<>();
    /** Image captcha keys handed out and not used yet. */
    private final Map<String, Boolean> captchaKeys = new HashMap<>();
    private final byte[] background = image(240, 120, new Color(0x9E9E9E)), piece = image(40, 40, new Color(0x1565C0));

    AccountApi(Store store, SocketGateway gateway, HttpApi http) {
        this.store = store;
        this.gateway = gateway;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        http.on("/signature/pull/machineVerifyImg", (b, me, ex) -> PbImgSign.MachineVerifyImgQueryResponse.newBuilder()
                .setCode(200).setVerifyType(PbImgSign.MachineVerifyType.MVT_Slide)
                .setSlideImg(PbImgSign.SlideImgQueryResponse.newBuilder().setBkgImgByte(ByteString.copyFrom(background))
                        .setCutoutImgByte(ByteString.copyFrom(piece)).setOffsetY(40)).build());
        http.on("/signature/slideImg/validate", (b, me, ex) -> PbImgSign.ValidateSlideImgQueryResponse.newBuilder()
                .setCode(200).setSignatureSign(sign("captcha")).build());
        http.on("/signature/img/block/Verify", (b, me, ex) -> PbImgSign.BlockVerifyQueryResponse.newBuilder()
                .setCode(200).setSignatureSign(sign("captcha")).build());
        http.on("/signature/img/rotate/Verify", (b, me, ex) -> PbImgSign.RotateVerifyQueryResponse.newBuilder()
                .setCode(200).setSignatureSign(sign("captcha")).build());
        http.onRaw("/guest/captcha/create", this::captcha);
        // The caller's region from its address: this server has no address table, so the app's own default.
        http.on("/sms/server/region/code", (b, me, ex) -> PbSms.RegionCountryCodeQueryResponse.newBuilder().setZone(86).build());
        http.on("/guest/phone/check", (b, me, ex) -> phoneCheck(PbUserEx.PhoneCheckQuery.parseFrom(b)));
        http.on("/guest/email/check", (b, me, ex) -> emailCheck(PbUserEx.EmailCheckQuery.parseFrom(b)));
        http.on("/email/sendverification", (b, me, ex) -> {
            String email = PbSms.SendEmailVerificationQuery.parseFrom(b).getEmail();
            if (!email.contains("@")) throw new Store.Refusal(400, "Not an email address");
            emailCodes.put(email, String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            return PbSms.SendEmailVerificationQueryResponse.newBuilder().setCode(200).build();
        });
        http.on("/email/user/code/validate", (b, me, ex) -> {
            PbSms.UserEmailCodeValidateQuery query = PbSms.UserEmailCodeValidateQuery.parseFrom(b);
            if (query.getCode().isEmpty() || !query.getCode().equals(emailCodes.get(query.getEmail()))) {
                throw new Store.Refusal(400, "Wrong email code");
            }
            emailCodes.remove(query.getEmail());
            return PbSms.UserEmailCodeValidateQueryResponse.newBuilder().setCode(200)
                    .setSignatureSign(sign("email:" + query.getEmail())).build();
        });
        for (String path : new String[]{"/guest/user/signup", "/v2/guest/user/UserSignUpQueryV0"}) {
            HttpApi.Handler signUp = http.handler(path);
            http.on(path, (b, me, ex) -> signUp(PbUser.UserSignUpQuery.parseFrom(b), signUp.handle(b, me, ex)));
        }
        HttpApi.Handler login = http.handler("/v2/guest/user/LoginWithSignQuery");
        http.on("/v2/guest/user/LoginWithSignQuery", (b, me, ex) -> login(PbUser.LoginWithSignQuery.parseFrom(b), login, b, ex));
        http.on("/guest/login/device/add", (b, me, ex) -> addDevice(PbUser.UserDeviceInfoAddQuery.parseFrom(b)));
        http.on("/user/login/device/list", (b, me, ex) -> {
            PbUser.UserDeviceInfoListQueryResponse.Builder reply = PbUser.UserDeviceInfoListQueryResponse.newBuilder();
            PbUser.UserDeviceInfoListQuery query = PbUser.UserDeviceInfoListQuery.parseFrom(b);
            // A page of the query's limit; a device first seen at a login gets its info from the socket login that followed.
            of(me).devices.values().stream().skip(query.getLimit().getSkip())
                    .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE)
                    .forEach(d -> reply.addData(d.getDevinfo().isEmpty() && me.device != null && me.device.getDeviceId().equals(d.getDevid())
                            ? d.toBuilder().setDevinfo(ByteString.copyFromUtf8(me.device.getDevice())).build() : d));
            return reply.build();
        });
        http.on("/user/login/device/remove", (b, me, ex) -> {
            for (String devid : PbUser.UserDeviceInfoRemoveQuery.parseFrom(b).getDevidsList()) of(me).devices.remove(devid);
            return PbUser.UserDeviceInfoRemoveQueryResponse.getDefaultInstance();
        });
        http.on("/moment/ban/reason", (b, me, ex) -> {
            Store.Account account = store.account(PbMoment.MomentBanUserReasonQuery.parseFrom(b).getId());
            Security sec = of(account);
            return PbMoment.MomentBanUserReasonQueryResponse.newBuilder().setReason(sec.banReason).setStm(sec.banStart).setEtm(sec.banEnd)
                    .setXid(account.xid).setCanCommit(banned(sec)).setHasCommit(!sec.appeals.isEmpty()).build();
        });
        http.on("/guest/srp/1", (b, me, ex) -> {
            PbUser.UserSrp1SignQuery query = PbUser.UserSrp1SignQuery.parseFrom(b);
            // A banned user's password proof starts behind the captcha.
            if (!"captcha".equals(signs.remove(query.getSignatureSign().getR()))) throw new Store.Refusal(401, "Pass the captcha first");
            return PbUser.UserSrp1SignQueryResponse.newBuilder()
                    .setR(srp1(uidHeader(ex), query.getSwitchValue(), query.getCA())).build();
        });
        http.on("/guest/srp/2/singature", (b, me, ex) -> {
            Store.Account account = uidHeader(ex);
            srp2(account, PbUser.UserSrp2SingatureQuery.parseFrom(b).getSrp2());
            return PbUser.UserSrp2SingatureQueryResponse.newBuilder().setSignatureSign(sign("uid:" + account.uid)).build();
        });
        http.on("/appeal/verify/sign", (b, me, ex) -> {
            Store.Account account = uidHeader(ex);
            PbAppeal.AppealVerifySignQuery query = PbAppeal.AppealVerifySignQuery.parseFrom(b);
            String what = useSign(query.getSign());
            boolean mine = what.equals("uid:" + account.uid) || what.equals("email:" + of(account).email)
                    || what.equals("phone:" + account.phone);
            if (!mine) throw new Store.Refusal(401, "The sign is not of this account");
            return PbAppeal.AppealVerifySignQueryResponse.newBuilder().setToken(account.xid).build();
        });
        http.on("/appeal/create", (b, me, ex) -> {
            Security sec = of(uidHeader(ex));
            if (!banned(sec)) throw new Store.Refusal(403, "The account is not banned");
            PbAppeal.AppealCreateQuery query = PbAppeal.AppealCreateQuery.parseFrom(b);
            sec.appeals.add(PbAppeal.AppealData.newBuilder().setCtm(System.currentTimeMillis())
                    .setContent(query.getContent()).setPath(query.getPath()).build());
            return PbAppeal.AppealCreateQueryResponse.getDefaultInstance();
        });
        http.on("/appeal/list", (b, me, ex) -> {
            PbAppeal.AppealListQuery query = PbAppeal.AppealListQuery.parseFrom(b);
            Security sec = of(uidHeader(ex));
            PbAppeal.AppealListQueryResponse.Builder reply = PbAppeal.AppealListQueryResponse.newBuilder().setFreeze(banned(sec));
            sec.appeals.stream().skip(query.getSkip()).limit(query.getLimit() > 0 ? query.getLimit() : Long.MAX_VALUE)
                    .forEach(reply::addData);
            return reply.build();
        });
        http.on("/appeal/issues/verify", (b, me, ex) -> {
            // Feedback: a captcha's sign gives the sender a token for one report.
            if (!"captcha".equals(signs.remove(PbAppeal.AppealIssuesVerifyQuery.parseFrom(b).getSign().getR()))) throw new Store.Refusal(401, "Pass the captcha first");
            String token = new BigInteger(1, store.randomBytes(16)).toString(16);
            issueTokens.put(token, String.valueOf(ex.getRequestHeaders().getFirst("Uid")));
            return PbAppeal.AppealIssuesVerifyQueryResponse.newBuilder().setToken(token).build();
        });
        http.on("/appeal/issues/create", (b, me, ex) -> {
            String uid = issueTokens.remove(String.valueOf(ex.getRequestHeaders().getFirst("Tmp-Token")));
            if (uid == null || !uid.equals(ex.getRequestHeaders().getFirst("Uid"))) throw new Store.Refusal(401, "No feedback token");
            issues.add(PbAppeal.AppealIssuesCreateQuery.parseFrom(b));
            return PbAppeal.AppealIssuesCreateQueryResponse.getDefaultInstance();
        });
        // Pictures of a feedback (the Uid's token from /appeal/issues/verify, left for create) and of a ban
        // appeal (the token /appeal/verify/sign gave) are stored as /user/store/upload stores them.
        http.on("/appeal/issue/upload", (b, me, ex) -> {
            if (!String.valueOf(ex.getRequestHeaders().getFirst("Uid")).equals(issueTokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Tmp-Token"))))) throw new Store.Refusal(401, "No feedback token");
            return http.handler("/user/store/upload").handle(b, me, ex);
        });
        http.on("/appeal/upload", (b, me, ex) -> {
            if (!uidHeader(ex).xid.equals(ex.getRequestHeaders().getFirst("Tmp-Token"))) throw new Store.Refusal(401, "No appeal token");
            return http.handler("/user/store/upload").handle(b, me, ex);
        });
        http.on("/user/priv/info", (b, me, ex) -> PbUser.UserPrivQueryResponse.newBuilder().setInfo(PbUser.UserPrivInfo.newBuilder()
                .setLogin(me.srp.containsKey(PbUser.UserPasswordSwitches.UPS_Login_VALUE))
                .setLock(me.srp.containsKey(PbUser.UserPasswordSwitches.UPS_Lock_VALUE))
                .setDestroy(me.srp.containsKey(PbUser.UserPasswordSwitches.UPS_Destroy_VALUE))
                .setSwitches(of(me).switches).setSetsi(me.privSets)).build());
        http.on("/user/passwords/set", (b, me, ex) -> setPassword(me, PbUser.UserPasswordsSetQuery.parseFrom(b)));
        http.on("/user/srp/1", (b, me, ex) -> {
            PbUser.UserSrp1Query query = PbUser.UserSrp1Query.parseFrom(b);
            return PbUser.UserSrp1QueryResponse.newBuilder().setUid(me.uid).setR(srp1(me, query.getSwitchValue(), query.getCA())).build();
        });
        http.on("/user/srp/2", (b, me, ex) -> {
            srp2(me, PbUser.UserSrp2Query.parseFrom(b).getSrp2());
            return PbUser.UserSrp2QueryResponse.getDefaultInstance();
        });
        http.on("/user/passwords/switch", (b, me, ex) -> {
            PbUser.UserPasswordsSwitchQuery query = PbUser.UserPasswordsSwitchQuery.parseFrom(b);
            srp2(me, query.getSrp2());
            return switchPasswords(me, query);
        });
        http.on("/guest/passwords/switch", (b, me, ex) -> {
            // A forgotten password: the Modify-Auth header proves the phone (a verified code's sign) or the email (its code).
            PbUser.UserPasswordModifyAuthInfo auth = PbUser.UserPasswordModifyAuthInfo.parseFrom(java.util.Base64.getDecoder()
                    .decode(String.valueOf(ex.getRequestHeaders().getFirst("Modify-Auth")).trim()));
            Store.Account account;
            if (auth.getT() == PbUser.UserPasswordModifyAuthTypes.UPMAT_Phone) {
                String phone = auth.getPhone().getZone() + "-" + auth.getPhone().getPhone();
                if (!useSign(auth.getSign()).equals("phone:" + phone)) throw new Store.Refusal(401, "The sign is not of this phone");
                account = store.byPhone(phone);
            } else {
                String email = auth.getEmail().getEmail();
                if (auth.getEmail().getCode().isEmpty() || !auth.getEmail().getCode().equals(emailCodes.remove(email))) {
                    throw new Store.Refusal(400, "Wrong email code");
                }
                account = byEmail(email);
                if (account == null) throw new Store.Refusal(404, "No account has this email");
            }
            return switchPasswords(account, PbUser.UserPasswordsSwitchQuery.parseFrom(b));
        });
        http.on("/moment/security/question", (b, me, ex) -> {
            // Guests ask for an account's own questions (by the Uid header) before a password reset.
            Security sec = of(me != null ? me : uidHeader(ex));
            PbBottle.MomentSecurityQuestionQueryResponse.Builder reply = PbBottle.MomentSecurityQuestionQueryResponse.newBuilder();
            for (int i = 0; i < QUESTIONS.length; i++) {
                if (!PbBottle.MomentSecurityQuestionQuery.parseFrom(b).getIsSelf() || sec.answers.containsKey(i + 1L)) {
                    reply.addData(PbBottle.MomentSecurityQuestionEntry.newBuilder().setId(i + 1).setQuestion(QUESTIONS[i]));
                }
            }
            return reply.build();
        });
        http.on("/moment/set/security/question", (b, me, ex) -> {
            PbBottle.MomentSetSecurityQuestionQuery query = PbBottle.MomentSetSecurityQuestionQuery.parseFrom(b);
            Security sec = of(me);
            // Questions already set change only with the sign of their answers (/moment/verify/security/question)
            // or of the account's verified phone or email.
            boolean answered = ("uid:" + me.uid).equals(signs.get(query.getSignatureSign().getR())) && signs.remove(query.getSignatureSign().getR()) != null;
            if (!sec.answers.isEmpty() && !answered && !ownSign(me, query.getSignatureSign())) throw new Store.Refusal(401, "Verify the phone or email first");
            if (query.getDataCount() == 0) throw new Store.Refusal(400, "No answers");
            sec.answers.clear();
            for (PbBottle.MomentSetSecurityQuestionAnswerEntry entry : query.getDataList()) {
                if (entry.getId() < 1 || entry.getId() > QUESTIONS.length) throw new Store.Refusal(400, "No question " + entry.getId());
                sec.answers.put(entry.getId(), entry.getAnswer());
            }
            return PbBottle.MomentSetSecurityQuestionQueryResponse.getDefaultInstance();
        });
        http.on("/moment/verify/security/question", (b, me, ex) -> verifyAnswers(me, PbBottle.MomentVerifySecurityQuestionQuery.parseFrom(b)));
        http.on("/moment/verify/security/question/captcha", (b, me, ex) -> {
            PbBottle.MomentVerifySecurityQuestionQuery query = PbBottle.MomentVerifySecurityQuestionQuery.parseFrom(b);
            if (!"captcha".equals(signs.remove(query.getSignatureSign().getR()))) throw new Store.Refusal(401, "No captcha sign");
            return verifyAnswers(uidHeader(ex), query);
        });
        http.on("/moment/get/user/info", (b, me, ex) -> {
            PbBottle.MomentGetUserInfoQuery query = PbBottle.MomentGetUserInfoQuery.parseFrom(b);
            if (!"captcha".equals(signs.remove(query.getSign().getR()))) throw new Store.Refusal(401, "No captcha sign");
            Store.Account account = query.getType() == PbBottle.UserQueryType.Phone ? store.byPhone(query.getData()) : store.byXid(query.getData());
            return PbBottle.MomentGetUserInfoQueryResponse.newBuilder().setUid(account.uid).build();
        });
        http.on("/guest/account/UserPasswordsRestoreQuery", (b, me, ex) -> restore(uidHeader(ex), PbUser.UserPasswordsRestoreQuery.parseFrom(b)));
        http.on("/user/account/UserPasswordsRestoreQuery", (b, me, ex) -> restore(me, PbUser.UserPasswordsRestoreQuery.parseFrom(b)));
        http.on("/user/info/phone/check", (b, me, ex) -> {
            // An SMS code of the phone, checked: the key is the sign that the phone is verified.
            PbUser.UserPhoneCheckQuery query = PbUser.UserPhoneCheckQuery.parseFrom(b);
            return PbUser.UserPhoneCheckQueryResponse.newBuilder().setKey(store.verifySmsCode(query.getZpc().getZone(),
                    query.getZpc().getPhone(), query.getZpc().getCode()).toByteString()).build();
        });
        http.on("/user/info/phone/set", (b, me, ex) -> {
            PbUser.UserSetPhoneQuery query = PbUser.UserSetPhoneQuery.parseFrom(b);
            bindPhone(me, query.getPhone().getZone() + "-" + query.getPhone().getPhone(), query.getSign());
            return PbUser.UserSetPhoneQueryResponse.getDefaultInstance();
        });
        http.on("/user/info/phone/modify", (b, me, ex) -> {
            PbUser.UserModifyPhoneQuery query = PbUser.UserModifyPhoneQuery.parseFrom(b);
            if (!useSign(PbSign.Sign.parseFrom(query.getOld().getKey())).equals("phone:" + me.phone)) {
                throw new Store.Refusal(401, "The old phone is not verified");
            }
            bindPhone(me, query.getNew().getZone() + "-" + query.getNew().getPhone(), PbSign.Sign.parseFrom(query.getNew().getKey()));
            return PbUser.UserModifyPhoneQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/info/email/set/v2", (b, me, ex) -> {
            PbUser.UserLoginEmailCode code = PbUser.UserSetEmailV2Query.parseFrom(b).getEmail();
            if (code.getCode().isEmpty() || !code.getCode().equals(emailCodes.get(code.getEmail()))) throw new Store.Refusal(400, "Wrong email code");
            emailCodes.remove(code.getEmail());
            bindEmail(me, code.getEmail());
            return PbUser.UserSetEmailV2QueryResponse.getDefaultInstance();
        });
        http.on("/user/info/v2/email/modify", (b, me, ex) -> {
            PbUserEx.UserModifyEmailV2Query query = PbUserEx.UserModifyEmailV2Query.parseFrom(b);
            if (!useSign(query.getOld().getSign()).equals("email:" + of(me).email)) throw new Store.Refusal(401, "The old email is not verified");
            if (!useSign(query.getNew().getSign()).equals("email:" + query.getNew().getEmail())) throw new Store.Refusal(401, "The new email is not verified");
            bindEmail(me, query.getNew().getEmail());
            return PbUserEx.UserModifyEmailV2QueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/info/email/phone/modify", (b, me, ex) -> {
            // One contact changed on the proof of the other: PEM_PhoneByEmail sets the email on the phone's
            // sign, PEM_EmailByPhone sets the phone ("zone-phone", with its own sign) on the email's.
            PbUser.ModifyPhoneEmailMutualQuery query = PbUser.ModifyPhoneEmailMutualQuery.parseFrom(b);
            boolean email = query.getT() == PbUser.PhoneEmailModify.PEM_PhoneByEmail;
            if (!useSign(query.getSign()).equals(email ? "phone:" + me.phone : "email:" + of(me).email)) {
                throw new Store.Refusal(401, "The " + (email ? "phone" : "email") + " is not verified");
            }
            if (email) bindEmail(me, query.getNumber());
            else bindPhone(me, query.getNumber(), query.getPhoneSign());
            return PbUser.ModifyPhoneEmailMutualQueryResponse.getDefaultInstance();
        });
        http.on("/user/account/UserEmailRestoreQuery", (b, me, ex) -> {
            // A new email on the sign of the answered security questions.
            PbUserEx.UserEmailRestoreQuery query = PbUserEx.UserEmailRestoreQuery.parseFrom(b);
            if (!("uid:" + me.uid).equals(signs.remove(query.getSign().getR()))) throw new Store.Refusal(401, "Answer the security questions first");
            if (!useSign(query.getNew().getSign()).equals("email:" + query.getNew().getEmail())) throw new Store.Refusal(401, "The new email is not verified");
            bindEmail(me, query.getNew().getEmail());
            return PbUserEx.UserEmailRestoreQueryResponse.newBuilder().setN(1).build();
        });
        gateway.on(415, (me, body) -> {
            // The due phone check is done by the key of an SMS code for the account's own phone.
            if (!useSign(PbSign.Sign.parseFrom(PbUser.UserPhoneCheckOKQuery.parseFrom(body).getSign())).equals("phone:" + me.phone)) {
                throw new Store.Refusal(401, "Not this account's phone");
            }
            of(me).phoneCheck = null;
            return PbUser.UserPhoneCheckOKQueryResponse.getDefaultInstance();
        });
        http.on("/user/info/phone/srpmodify", (b, me, ex) -> {
            // A new phone (the key of its SMS code) on the login password's proof.
            PbUserEx.UserModifyPhoneSrpQuery query = PbUserEx.UserModifyPhoneSrpQuery.parseFrom(b);
            srp2(me, PbUser.UserLoginSrp2.newBuilder().setK(query.getSrp2().getK()).setCK(query.getSrp2().getCK()).build());
            bindPhone(me, query.getPhone().getZone() + "-" + query.getPhone().getPhone(), PbSign.Sign.parseFrom(query.getPhone().getKey()));
            return PbUserEx.UserModifyPhoneSrpQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/modify/phone/passwd", (b, me, ex) -> {
            // A new phone (its sign) on the sign of the password's proof; the key confirms the new phone.
            PbUser.ModifyPhoneBypasswdQuery query = PbUser.ModifyPhoneBypasswdQuery.parseFrom(b);
            if (!useSign(query.getSignatureSign()).equals("uid:" + me.uid)) throw new Store.Refusal(401, "Prove the password first");
            String phone = query.getZone() + "-" + query.getPhone();
            bindPhone(me, phone, query.getSign());
            return PbUser.ModifyPhoneBypasswdQueryResponse.newBuilder().setKey(sign("phone:" + phone).toByteString()).build();
        });
        http.on("/appeal/user/frequent/device", (b, me, ex) -> {
            // Frequent: the device of this session has been on the account's list for a week.
            PbUser.UserDeviceInfo device = me.device == null ? null : of(me).devices.get(me.device.getDeviceId());
            if (device == null || device.getCtm() > System.currentTimeMillis() - 7 * 86_400_000L) throw new Store.Refusal(403, "Not a frequent device");
            return PbAppeal.UserFrequentlyDeviceQueryResponse.getDefaultInstance();
        });
        http.on("/appeal/user/can/replace", (b, me, ex) -> {
            if ((me.vip & ((1L << 48) - 1)) <= System.currentTimeMillis()) throw new Store.Refusal(403, "Only a VIP replaces the phone this way");
            return PbAppeal.AppealSvipReplacePhoneQueryResponse.getDefaultInstance();
        });
        http.on("/appeal/phone/status", (b, me, ex) -> PbAppeal.AppealPhoneStatusQueryResponse.getDefaultInstance());
        http.on("/appeal/replace/phone", (b, me, ex) -> {
            // With an unbinding card (coupon id) the new phone replaces the old at once; without, the request waits as an appeal.
            PbAppeal.AppealReplacePhoneQuery query = PbAppeal.AppealReplacePhoneQuery.parseFrom(b);
            if (!query.getPhone().equals(me.phone)) throw new Store.Refusal(400, "Not this account's phone");
            if (query.getId() <= 0) {
                if (!store.usePhoneSign(query.getSign()).equals(query.getNewPhone())) throw new Store.Refusal(401, "The sign is for another phone");
                of(me).appeals.add(PbAppeal.AppealData.newBuilder().setCtm(System.currentTimeMillis())
                        .setContent("Replace phone " + me.phone + " by " + query.getNewPhone()).build());
                return PbAppeal.AppealReplacePhoneQueryResponse.getDefaultInstance();
            }
            PayState.Coupon card = PayState.of(store).coupons.get(query.getId());
            if (card == null || card.uid != me.uid || card.used || card.removed || card.genre != com.dorlarix.im.PbPayment.CouponGenre.CG_UnBinding_Card
                    || card.etm <= System.currentTimeMillis()) {
                throw new Store.Refusal(403, "No usable unbinding card");
            }
            bindPhone(me, query.getNewPhone(), query.getSign());
            card.use();
            return PbAppeal.AppealReplacePhoneQueryResponse.getDefaultInstance();
        });
        http.on("/moment/register/device/verify", (b, me, ex) -> {
            // The sign that this device is one of the account's.
            String devid = PbBottle.MomentRegisterDeviceVerifyQuery.parseFrom(b).getDevid();
            if (!of(me).devices.containsKey(devid)) throw new Store.Refusal(404, "Not one of this account's devices");
            return PbBottle.MomentRegisterDeviceVerifyQueryResponse.newBuilder().setSignType(com.dorlarix.im.PbTypes.SingTypes.ST_Sign)
                    .setSignatureSign(sign("device:" + me.uid + ":" + devid)).build();
        });
        http.on("/moment/auto/destroy", (b, me, ex) -> {
            // Months of inactivity after which the account is deleted (0: never).
            int month = PbMoment.MomentAutoDestroyQuery.parseFrom(b).getMonth();
            if (month < 0) throw new Store.Refusal(400, "No such duration");
            of(me).destroyMonths = month;
            return PbMoment.MomentAutoDestroyQueryResponse.newBuilder().setMonth(month).build();
        });
        http.on("/user/destroy", (b, me, ex) -> {
            of(me).destroyed = true;
            me.token = null;
            return PbUser.UserDestroyQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/moment/pkg/info/check", (b, me, ex) -> {
            throw new Store.Refusal(406, "No record of this package");
        });
    }

    static AccountApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    Security of(Store.Account account) {
        return security.computeIfAbsent(account.uid, k -> new Security());
    }

    /** What the socket login adds for [account]: its phone and email and the phone check it is due for; the device keeps its info. */
    PbUser.UserLoginQueryResponse loginExtras(Store.Account account) {
        PbUser.UserLoginStatusInfo check = of(account).phoneCheck;
        // The device of this socket login keeps its info, so the list shows it (and offers its removal) on the others.
        if (account.device != null && of(account).devices.containsKey(account.device.getDeviceId())) {
            device(of(account), account.device.getDeviceId(), ByteString.copyFromUtf8(account.device.getDevice()));
        }
        // The account's own phone and email, which the app stores as the last login's (the profile's info() has neither).
        PbUser.UserLoginQueryResponse.Builder extras = PbUser.UserLoginQueryResponse.newBuilder()
                .setUser(PbUser.UserInfo.newBuilder().setPhone(account.phone).setEmail(of(account).email));
        return check == null ? extras.build() : extras.setSi(check).build();
    }

    String lastEmailCode(String email) {
        return emailCodes.get(email);
    }

    private static boolean banned(Security sec) {
        return sec.banEnd > System.currentTimeMillis();
    }

    private PbSign.Sign sign(String what) {
        long r = new BigInteger(1, store.randomBytes(8)).longValue();
        signs.put(r, what);
        return PbSign.Sign.newBuilder().setR(r).setInfo(PbSign.SignInfo.newBuilder().setT(1).setD(ByteString.copyFromUtf8(what)))
                .setSign(PbSign.SignSign.newBuilder().setE("srv").setS(ByteString.copyFrom(store.randomBytes(16)))).build();
    }

    /** What a sign of this side vouches for, or a verified phone's "phone:zone-phone"; each works once. */
    private String useSign(PbSign.Sign sign) {
        String what = signs.remove(sign.getR());
        return what != null ? what : "phone:" + store.usePhoneSign(sign);
    }

    /** The account of a guest path's Uid header. */
    private Store.Account uidHeader(HttpExchange exchange) {
        try {
            return store.account(Long.parseLong(String.valueOf(exchange.getRequestHeaders().getFirst("Uid"))));
        } catch (NumberFormatException e) {
            throw new Store.Refusal(400, "No Uid");
        }
    }

    /** A plain image with a 6-character key in the Idkey header; any answer to a key works once. */
    private void captcha(HttpExchange exchange) throws IOException {
        String key;
        synchronized (store) {
            key = new BigInteger(1, store.randomBytes(6)).toString(16);
            captchaKeys.put(key, true);
        }
        exchange.getResponseHeaders().add("Idkey", key);
        exchange.sendResponseHeaders(200, background.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(background);
        }
    }

    private PbUserEx.PhoneCheckQueryResponse phoneCheck(PbUserEx.PhoneCheckQuery query) {
        String phone = query.getZone() + "-" + query.getPhone();
        for (Store.Account account : store.accounts.values()) {
            if (account.phone.equals(phone) && !of(account).destroyed) {
                return PbUserEx.PhoneCheckQueryResponse.newBuilder().setUid(account.uid)
                        .setError(banned(of(account)) ? PbUserEx.PhoneCheckResults.PCR_Disabled : PbUserEx.PhoneCheckResults.PhoneCheckResults_UNKNOWN)
                        .setDisable(of(account).banEnd).build();
            }
        }
        // Bit 0: no account has this phone, so it may sign up.
        return PbUserEx.PhoneCheckQueryResponse.newBuilder().setFlags(1).build();
    }

    private PbUserEx.EmailCheckQueryResponse emailCheck(PbUserEx.EmailCheckQuery query) {
        Store.Account account = byEmail(query.getEmail());
        if (account == null) throw new Store.Refusal(404, "No account has this email");
        return PbUserEx.EmailCheckQueryResponse.newBuilder().setUid(account.uid)
                .setError(banned(of(account)) ? PbUserEx.EmailCheckResults.ECR_Disabled : PbUserEx.EmailCheckResults.EmailCheckResults_UNKNOWN).build();
    }

    private Store.Account byEmail(String email) {
        for (Store.Account account : store.accounts.values()) {
            if (!email.isEmpty() && email.equals(of(account).email) && !of(account).destroyed) return account;
        }
        return null;
    }

    /**
     * The signing-up device is the account's first; name sign-up needs an image captcha answer, and
     * keeps the name and the login password record.
     */
    private MessageLite signUp(PbUser.UserSignUpQuery query, MessageLite reply) {
        Store.Account account = store.account(((PbUser.UserSignUpQueryResponse) reply).getUid());
        device(of(account), query.getDi().getDeviceId(), ByteString.copyFromUtf8(query.getDi().getDevice()));
        if (query.getType() != PbUser.UserSignUpType.USUT_NameSrpSV) return reply;
        PbSign.SignSign captcha = query.getSignCaptcha().getSign();
        if (captchaKeys.remove(captcha.getK()) == null || captcha.getS().isEmpty() || query.getName().isBlank()
                || query.getSrp().getV().isEmpty()) {
            store.accounts.remove(account.uid);
            throw new Store.Refusal(401, "Wrong captcha, name or password record");
        }
        account.name = query.getName();
        account.srp.put(PbUser.UserPasswordSwitches.UPS_Login_VALUE, query.getSrp());
        return reply;
    }

    /**
     * Email login by the sign of a verified email code; the other logins as HttpApi serves them.
     * A banned account answers 410; a device not on a list that has one answers 490 with the
     * user's phone or email to verify it by.
     */
    private MessageLite login(PbUser.LoginWithSignQuery query, HttpApi.Handler base, byte[] body, HttpExchange ex)
            throws com.google.protobuf.InvalidProtocolBufferException {
        Store.Account account;
        PbUser.LoginWithSignQueryResponse.Builder reply;
        if (query.getSt() == PbUser.UserLoginSignTypes.ULST_UserEmail) {
            String what = signs.remove(query.getSign().getR());
            account = what != null && what.startsWith("email:") ? byEmail(what.substring(6)) : null;
            if (account == null) throw new Store.Refusal(401, "Unknown or used email sign");
            reply = PbUser.LoginWithSignQueryResponse.newBuilder().setUid(account.uid).setAddr(gateway.address())
                    .setSign(store.issueSign(account.uid)).setUser(account.info()).setTm(System.currentTimeMillis());
        } else {
            reply = ((PbUser.LoginWithSignQueryResponse) base.handle(body, null, ex)).toBuilder();
            account = store.account(reply.getUid());
        }
        Security sec = of(account);
        if (sec.destroyed) throw new Store.Refusal(404, "The account was deleted");
        if (banned(sec)) {
            Store.Refusal refusal = new Store.Refusal(410, sec.banReason);
            refusal.body = PbUser.LoginWithSignQueryResponse.newBuilder().setUid(account.uid).build();
            throw refusal;
        }
        // A login method the user turned off in the login settings (switch bit 37 password, 38 phone, 36 email): 491.
        int off = query.getSt() == PbUser.UserLoginSignTypes.ULST_UserPassword ? 37 : query.getSt() == PbUser.UserLoginSignTypes.ULST_UserPhone ? 38 : 36;
        if ((account.switches & 1L << off) != 0) {
            Store.Refusal refusal = new Store.Refusal(491, "This login method is turned off");
            refusal.body = PbUser.LoginWithSignQueryResponse.newBuilder().setUid(account.uid).build();
            throw refusal;
        }
        String devid = query.getDevice();
        if (!sec.devices.isEmpty() && !sec.devices.containsKey(devid)) {
            long switches = (account.phone.isEmpty() ? 0 : 1L << 39) | (sec.email.isEmpty() ? 0 : 1L << 41);
            Store.Refusal refusal = new Store.Refusal(490, "A new device: verify it");
            refusal.body = PbUser.LoginWithSignQueryResponse.newBuilder().setUid(account.uid).setTm(reply.getTm())
                    .setUser(account.info().toBuilder().setSwitches(switches).setPhone(account.phone).setEmail(sec.email))
                    .setBody(ByteString.copyFromUtf8(devid)).build();
            throw refusal;
        }
        device(sec, devid, ByteString.EMPTY);
        return reply.build();
    }

    private void device(Security sec, String devid, ByteString devinfo) {
        PbUser.UserDeviceInfo old = sec.devices.get(devid);
        long now = System.currentTimeMillis();
        sec.devices.put(devid, PbUser.UserDeviceInfo.newBuilder().setDevid(devid).setCtm(old == null ? now : old.getCtm())
                .setLtm(now).setIp("127.0.0.1").setDevinfo(devinfo.isEmpty() && old != null ? old.getDevinfo() : devinfo).build());
    }

    /** Adds the device of a 490 login, for the sign of the account's verified phone or email. */
    private PbUser.UserDeviceInfoAddQueryResponse addDevice(PbUser.UserDeviceInfoAddQuery query) {
        Store.Account account = store.account(query.getUid());
        String what = useSign(query.getSign());
        boolean phone = query.getValiType() == PbUser.AddDeviceValidateType.ADVT_phone;
        if (!what.equals(phone ? "phone:" + account.phone : "email:" + of(account).email)) {
            throw new Store.Refusal(401, "The sign is not of this account's " + (phone ? "phone" : "email"));
        }
        device(of(account), query.getDevid(), query.getDevinfo());
        return PbUser.UserDeviceInfoAddQueryResponse.getDefaultInstance();
    }

    /** The phone ("zone-phone") of [sign], free or already this account's, becomes its phone. */
    private void bindPhone(Store.Account me, String phone, PbSign.Sign sign) {
        if (!store.usePhoneSign(sign).equals(phone)) throw new Store.Refusal(401, "The sign is for another phone");
        for (Store.Account other : store.accounts.values()) {
            if (other != me && other.phone.equals(phone)) throw new Store.Refusal(409, "This phone has an account already");
        }
        me.phone = phone;
    }

    private void bindEmail(Store.Account me, String email) {
        Store.Account other = byEmail(email);
        if (other != null && other != me) throw new Store.Refusal(409, "This email has an account already");
        of(me).email = email;
    }

    /** Whether [sign] (used up) is of the account's own verified phone or email. */
    private boolean ownSign(Store.Account account, PbSign.Sign sign) {
        if (!sign.hasSign()) return false;
        String what = useSign(sign);
        return what.equals("phone:" + account.phone) || what.equals("email:" + of(account).email);
    }

    /** All the account's questions answered as set: ok, with a sign that restores a password. */
    private PbBottle.MomentVerifySecurityQuestionQueryResponse verifyAnswers(Store.Account account, PbBottle.MomentVerifySecurityQuestionQuery query) {
        Map<Long, String> given = new HashMap<>();
        for (PbBottle.MomentSetSecurityQuestionAnswerEntry entry : query.getDataList()) given.put(entry.getId(), entry.getAnswer());
        Map<Long, String> answers = of(account).answers;
        // The check asks two of the questions set (the app's dialog has two pickers): each given answer must be the one set.
        if (given.size() < 2 || !given.entrySet().stream().allMatch(e -> e.getValue().equals(answers.get(e.getKey())))) {
            return PbBottle.MomentVerifySecurityQuestionQueryResponse.getDefaultInstance();
        }
        return PbBottle.MomentVerifySecurityQuestionQueryResponse.newBuilder().setOk(true).setSignatureSign(sign("uid:" + account.uid)).build();
    }

    /** A new record for a password, for the sign of the account's answered security questions. */
    private PbUser.UserPasswordsRestoreQueryResponse restore(Store.Account account, PbUser.UserPasswordsRestoreQuery query) {
        if (!("uid:" + account.uid).equals(signs.remove(query.getSign().getR()))) throw new Store.Refusal(401, "Answer the security questions first");
        if (query.getSrp().getV().isEmpty()) throw new Store.Refusal(400, "No verifier");
        account.srp.put(query.getSwitchValue(), query.getSrp());
        return PbUser.UserPasswordsRestoreQueryResponse.newBuilder().setN(1).build();
    }

    /**
     * Stores the SRP record of a password (n = 1), which turns it on; one set already is replaced
     * only with the sign of the account's own verified phone or email.
     */
    private PbUser.UserPasswordsSetQueryResponse setPassword(Store.Account me, PbUser.UserPasswordsSetQuery query) {
        int which = query.getSwitchValue();
        if (me.srp.containsKey(which) && !ownSign(me, query.getSign())) throw new Store.Refusal(403, "This password is set already");
        if (query.getSrp().getV().isEmpty()) throw new Store.Refusal(400, "No verifier");
        me.srp.put(which, query.getSrp());
        if (which != PbUser.UserPasswordSwitches.UPS_Login_VALUE) of(me).switches |= which;
        return PbUser.UserPasswordsSetQueryResponse.newBuilder().setN(1).build();
    }

    /** After the password's proof: a new record replaces it, or "on" turns it on or off. */
    private PbUser.UserPasswordsSwitchQueryResponse switchPasswords(Store.Account me, PbUser.UserPasswordsSwitchQuery query) {
        int which = query.getSwitchValue();
        if (query.getNewCount() > 0) me.srp.put(which, query.getNew(0).getSrp());
        if (query.getOnCount() > 0) {
            if (query.getOn(0)) of(me).switches |= which;
            else of(me).switches &= ~which;
        }
        return PbUser.UserPasswordsSwitchQueryResponse.getDefaultInstance();
    }

    /** SRP step 1 for the password [which] of [account]; the session key waits for step 2. */
    private PbUser.UserSrp1Result srp1(Store.Account account, int which, ByteString cA) {
        PbUser.SrpInfo info = account.srp.get(which);
        if (info == null) throw new Store.Refusal(400, "No password set");
        BigInteger a = new BigInteger(1, cA.toByteArray());
        if (a.mod(SRPGroup.Companion.createDefaultGroup().getModulus()).signum() == 0) throw new Store.Refusal(400, "Bad A");
        SRPServer.GroupHandshake handshake = srp.computeHandshake(a, new BigInteger(1, info.getV().toByteArray()));
        account.srpKey = handshake.getSessionKey();
        return PbUser.UserSrp1Result.newBuilder().setCi(info.getI()).setCs(info.getS())
                .setSb(ByteString.copyFrom(RSPExKt.toTrimmedUnsignedBytes(handshake.getServerPublic())))
                .setK(ByteString.copyFrom(store.randomBytes(16))).build();
    }

    /** SRP step 2: the client's key must match the one of step 1 (used once). */
    private static void srp2(Store.Account account, PbUser.UserLoginSrp2 srp2) {
        BigInteger key = account.srpKey;
        account.srpKey = null;
        if (key == null || !key.equals(new BigInteger(1, srp2.getCK().toByteArray()))) {
            throw new Store.Refusal(401, "Wrong password");
        }
    }

    private static byte[] image(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
