// Part of the replacement for the app's backend, which does not exist here: the third-party sign
// (socket fid 260), which the nearby chat rooms and the jh sub-app log in with, and the room
// gateway query (/ng/guest/gw/GroupNBGatewayQuery), which takes such a sign and answers the room
// socket's address with a sign for its login.
package com.calnevio.server;

import com.dorlarix.im.PbGroupNB;
import com.dorlarix.im.PbUser;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

final class NearbyRoomApi {
    private final Store store;
    private final RoomSocket rooms;
    /** The third-party signs handed out and not used yet, to the uid they were signed for. */
    private final Map<ByteString, Long> thirdSigns = new HashMap<>();

    NearbyRoomApi(Store store, SocketGateway gateway, HttpApi http, RoomSocket rooms) {
        this.store = store;
        this.rooms = rooms;
        gateway.on(260, (me, body) -> thirdSign(me, PbUser.UserBasicInfoThirdSignQuery.parseFrom(body)));
        http.on("/ng/guest/gw/GroupNBGatewayQuery", (b, me, ex) -> gatewayQuery(PbGroupNB.GroupNBGatewayQuery.parseFrom(b)));
    }

    /** A one-time sign of the caller for the third party tid (the rooms' pid, or a game's key). */
    private PbUser.UserBasicInfoThirdSignQueryResponse thirdSign(Store.Account me, PbUser.UserBasicInfoThirdSignQuery query) {
        if (query.getTid().isEmpty()) throw new Store.Refusal(400, "No third party named");
        ByteString sign = ByteString.copyFromUtf8(me.uid + "." + new BigInteger(1, store.randomBytes(16)).toString(16));
        thirdSigns.put(sign, me.uid);
        return PbUser.UserBasicInfoThirdSignQueryResponse.newBuilder().setSign(sign).build();
    }

    /** For a third-party sign (used once), the room socket's address and the sign to log in there. */
    private PbGroupNB.GroupNBGatewayQueryResponse gatewayQuery(PbGroupNB.GroupNBGatewayQuery query) {
        Long uid = thirdSigns.remove(query.getSign());
        if (uid == null) throw new Store.Refusal(401, "Unknown or used sign");
        return PbGroupNB.GroupNBGatewayQueryResponse.newBuilder()
                .setGw(PbGroupNB.GroupNBGateway.newBuilder().setHost(rooms.address()).setLoc(query.getLoc()))
                .setSign(rooms.pass(uid, query.getLoc(), query.getTp())).build();
    }
}
