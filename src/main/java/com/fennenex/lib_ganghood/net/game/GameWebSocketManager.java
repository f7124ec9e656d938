/*
 * Keeps one OkHttp WebSocket to the game server, sends protobuf Hall.msgReq frames and routes the
 * Hall.msgRes replies. Each request is registered in callbacks under its command name with a
 * 3-second timeout. A reply with that cmd removes the entry, cancels the timer and calls the
 * callback on the UI thread. Unmatched dead and respawn frames become sticky EventBus events, and
 * all other frames go to MessageDelegateObservable. A successful open logs in and stores the login
 * data in UserConfig, while a failure shows the reconnect dialog and retries after 5 seconds.
 * setUrl must be called before connect, and reconnect does nothing until connect has created a
 * socket.
 */
package com.fennenex.lib_ganghood.net.game;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.calnevio.jh.Hall;
import com.calnevio.utils.concurrent.AsyncTaskExecutors;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.UserConfig;
import com.fennenex.lib_ganghood.event.UpdateDeadSucceedEvent;
import com.fennenex.lib_ganghood.event.UpdateRespawnSucceedEvent;
import com.fennenex.lib_ganghood.net.delegate.MessageDelegateObservable;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.ReconnectTipsDialog;
import com.fennenex.lib_ganghood.widget.tips.RexToast;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * One listener object serves every socket it opens, so connect and reconnect both pass this.
 */
public class GameWebSocketManager extends WebSocketListener {

    private static GameWebSocketManager instance;

    private final static String LOG_TAG = "GameWebSocketManager";

    /**
     * reconnect sleeps this long on its calling thread before opening the new socket.
     */
    private static final int RECONNECT_DELAY_MS = 5000; // 重连延迟时间
    /**
     * A request with no reply after this long is dropped from callbacks and failed with the
     * network-error string.
     */
    private static final int CALLBACK_TIMEOUT_SECONDS = 3; // 超时时间
    private static final int CONNECT_TIMEOUT_SECONDS = 3; // 连接超时时间

    private String url; // 服务器地址
    /**
     * Null until connect runs; afterwards written by connect and the listener callbacks and read
     * through getConnectStatus.
     */
    private ConnectStatus connectStatus; // 连接状态

    private WebSocket webSocket; // WebSocket实例
    /**
     * sendAsync runs each sendRequest here, off the caller's thread.
     */
    private final ExecutorService executor = AsyncTaskExecutors.INSTANCE.newCachedExecutor("GHGameSocket"); // 线程池

    /**
     * Keyed by command name, so only one request per command can wait at a time; writes happen
     * while holding the lock on Object.class.
     */
    private final Map<String, GameSocketCallbackWrapper> callbacks = new HashMap<>(); // 存储每个消息的回调函数

    /**
     * Holds only the most recently scheduled timer; each wrapper keeps its own.
     */
    private ScheduledFuture timeoutFuture;
    /**
     * One thread runs every request timeout.
     */
    private final ScheduledExecutorService timeoutScheduler = Executors.newSingleThreadScheduledExecutor();
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * Lazily creates the shared instance when none exists yet.
     */
    public static GameWebSocketManager getInstance() {
        if (instance == null) {
            synchronized (GameWebSocketManager.class) {
                instance = new GameWebSocketManager();
            }
        }
        return instance;
    }

    /**
     * Reused across failures and set back to null only after a dismiss, so the next show builds a
     * new dialog.
     */
    private ReconnectTipsDialog reconnectDialog = null;


    @UiThread
    private void showReconnectDialog() {
        // Shown only when the top activity is in the "com.fennenex.ganghood" package and is neither
        // finishing nor destroyed. The same dialog instance is reused until dismissed.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reconnectDialog == null) {
                        reconnectDialog = new ReconnectTipsDialog();
                    }

                    Activity activity = ActivityUtils.getTopActivity();

                    if (activity != null && activity.getPackageName().equals("com.fennenex.ganghood")) {
                        if (!reconnectDialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                            reconnectDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //启动定时器：
    private ScheduledFuture scheduleTimeout(String key) {
        // After the timeout, removes the entry for key and fails its callback on the UI thread; if
        // a reply already removed it, remove returns null and nothing is reported.
        return timeoutScheduler
                .schedule(new Runnable() {
                    @Override
                    public void run() {
                        // cancel(true) interrupts a run already under way, and this check then
                        // skips the removal.
                        if (!Thread.currentThread().isInterrupted()) {
                            GameSocketCallbackWrapper wrapper;
                            synchronized (Object.class) {
                                wrapper = callbacks.remove(key);
                            }
                            if (wrapper != null && wrapper.getCallback() != null) {
                                ThreadUtils.runOnUiThread(() -> wrapper.getCallback().requestFailed(StringUtils.getString(R.string.network_error_please_check)));
                            }
                        }
                    }
                }, CALLBACK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }


    private void dismissReconnectDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reconnectDialog != null && reconnectDialog.isShowing()) {
                        reconnectDialog.dismiss();
                        reconnectDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    //消息的回调分发处理函数：
    private static void dispatchResponse(GameSocketCallbackWrapper w, Hall.msgRes res) {
        // An errcode in the reply means failure with its description, even if other fields are
        // set; a null callback ignores the reply.
        if (w.getCallback() != null) {
            if (res.hasErrcode()) {
                w.getCallback().requestFailed(res.getErrcode().getDes());
            } else {
                w.getCallback().requestSuccess(res);
            }
        }
    }

    private static void showTip(Hall.msgRes res) { // 对外的提示
        // A tip takes precedence over the error description; with both empty nothing is shown.
        if (!res.getTip().isEmpty()) { // 有提示语，直接提示
            RexToast.Companion.showTip(ActivityUtils.getTopActivity(), res.getTip());
        } else if (res.hasErrcode() && !res.getErrcode().getDes().isEmpty()) { // 有错误码，且错误描述非空
            RexToast.Companion.showTip(ActivityUtils.getTopActivity(), res.getErrcode().getDes());
        }
    }

    //发送消息的具体实现：
    private void sendRequest(MsgResCallBack back, Hall.msgReq req, NetApiGame.JHMsgCmd cmd) {


        // When NetworkUtils.isConnected() is false, fails at once with the network-error string, and nothing
        // is sent or registered.
        if (!NetworkUtils.isConnected()) {
            // This failure is reported on the executor thread, unlike the UI-thread failures
            // below.
            back.requestFailed(StringUtils.getString(R.string.network_error_please_check));
            return;
        }

        // The callback is stored before the frame goes out, so a quick reply finds it; a send
        // that fails takes it back.
        synchronized (Object.class) {
            // Scheduled before the put so the stored wrapper carries its own timer.
            timeoutFuture = scheduleTimeout(cmd.name());
            GameSocketCallbackWrapper previous = callbacks.put(cmd.name(), new GameSocketCallbackWrapper(cmd.name(), back, timeoutFuture));
            // A newer request for the same command replaces the waiting one: its timer is
            // cancelled and its callback is never called.
            if (previous != null) {
                previous.getTimeoutFuture().cancel(true);
            }
        }
        //发送到服务器：
        if (!this.sendBytes(new ByteString(req.toByteArray()))) { // 发送失败
            synchronized (Object.class) {
                GameSocketCallbackWrapper w = callbacks.remove(cmd.name());
                if (w != null) {
                    w.getTimeoutFuture().cancel(true);
                }
            }
            if (back != null) {
                ThreadUtils.runOnUiThread(() -> back.requestFailed(StringUtils.getString(R.string.network_error_please_check)));
            }
        }
    }

    //异步发送请求：
    @WorkerThread
    void sendAsync(Hall.msgReq req, NetApiGame.JHMsgCmd cmd, MsgResCallBack back) {

        // The request is registered and sent on the executor, so this returns at once.
        executor.execute(() -> GameWebSocketManager.this.sendRequest(back, req, cmd));
    }

    //设置服务器地址
    public void setUrl(String url) {
        // Read only by connect; reconnect reuses the old socket's request instead.
        this.url = url;
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosed(webSocket, code, reason);
        LogUtils.d(LOG_TAG, "onClosed: ");
        // The close handshake has finished, so any reconnect dialog is dismissed.
        connectStatus = ConnectStatus.Closed;
        dismissReconnectDialog();
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosing(webSocket, code, reason);
        LogUtils.d(LOG_TAG, "onClosing: ");
        connectStatus = ConnectStatus.Closing;
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        LogUtils.d(LOG_TAG, "onFailure: " + t);
        // Every failure marks the status Canceled and is forwarded to MessageDelegateObservable
        // before the retry decision.
        connectStatus = ConnectStatus.Canceled;
        MessageDelegateObservable.Companion.getInstance().onError(t);
        // A failure whose message is exactly "Socket closed" ends here, with no dialog and no
        // retry.
        if (!StringUtils.isEmpty(t.getMessage()) && t.getMessage().equals("Socket closed")) {
            return;
        }
        showReconnectDialog();
        // reconnect sleeps 5 seconds on the thread delivering this callback before opening the new
        // socket.
        reconnect();
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        // Text frames are only logged; replies are handled as binary frames.
        super.onMessage(webSocket, text);
        LogUtils.d(LOG_TAG, "onMessage: " + text);
    }

    //接收到服务器响应消息：
    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        super.onMessage(webSocket, bytes);

        try {

            // Any parse or routing exception is caught below and only printed, so a bad frame is
            // dropped.
            Hall.msgRes dataFrame = Hall.msgRes.parseFrom(bytes.toByteArray());


            LogUtils.d("GameWebSocketManager", "onMessage:" + bytes + "\n" + "cmd:" + dataFrame.getCmd());

            // Routing order: a waiting request for this cmd wins, then dead and respawn, then the
            // delegate.
            GameSocketCallbackWrapper wrapper = callbacks.get(dataFrame.getCmd());
            if (wrapper != null) { // 有回调，取消超时定时器，调用回调接口
                synchronized (Object.class) {
                    // The entry is removed and its timer cancelled under the same lock the timeout
                    // task takes.
                    GameSocketCallbackWrapper w = callbacks.remove(dataFrame.getCmd());
                    if (w != null && !w.getTimeoutFuture().isCancelled()) {
                        w.getTimeoutFuture().cancel(true); // 取消超时定时器
                    }
                }
                ThreadUtils.runOnUiThread(() -> dispatchResponse(wrapper, dataFrame));
            } else if (dataFrame.getCmd().equals(NetApiGame.JHMsgCmd.dead.name())) {
                // Sticky posting keeps the latest event for subscribers that register later;
                // respawn below works the same way.
                EventBus.getDefault().postSticky(new UpdateDeadSucceedEvent(dataFrame.getDead()));
            } else if (dataFrame.getCmd().equals(NetApiGame.JHMsgCmd.respawn.name())) {
                EventBus.getDefault().postSticky(new UpdateRespawnSucceedEvent(dataFrame.getRespawn()));
            } else {//其他消息交给消息代理
                MessageDelegateObservable.Companion.getInstance().onMessage(dataFrame);
            }

            // Runs for every parsed frame, so a failed request's error text can be both toasted
            // and passed to requestFailed.
            ThreadUtils.runOnUiThread(() -> showTip(dataFrame)); // 提示对应的提示语句
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        super.onOpen(webSocket, response);

        LogUtils.d(LOG_TAG, "onOpen: " + response);

        // 101 is the HTTP Switching Protocols status; any other code triggers a reconnect instead
        // of login.
        boolean upgraded = response.code() == 101;

        if (!upgraded) {
            reconnect();
        } else {
            this.connectStatus = ConnectStatus.Open;

            // On a successful login the session data goes into UserConfig, with the user's chat id
            // used as room id, and the reconnect dialog closes; a failed login only shows a toast.
            NetApiGame.Companion.getInstance().login(new MsgResCallBack() {
                @Override
                public void requestFailed(String msg) {
                    ToastUtils.showShort(msg);
                }

                @Override
                public void requestSuccess(Hall.msgRes res) {
                    UserConfig.INSTANCE.setUser(res.getLogin().getUser());
                    UserConfig.INSTANCE.setBattleEntity(res.getLogin().getBedm());
                    UserConfig.INSTANCE.setRoomId(res.getLogin().getUser().getChatId());
                    UserConfig.INSTANCE.setSectId(res.getLogin().getUser().getSectId());

                    MessageDelegateObservable.Companion.getInstance().onSuccess();

                    dismissReconnectDialog();
                }
            });

        }
    }

    public void cancelConnection() {
        if (webSocket != null) {
            // Drops the connection at once, without the close handshake that closeSocket performs.
            webSocket.cancel(); // 取消连接
        }
    }

    public void closeSocket() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code.
            webSocket.close(1000, "Socket closed");
        }
    }

    /**
     * 开始连接
     */
    public void connect() {
        try {
            // A null or malformed url throws here; the catch below only prints it, leaving
            // webSocket and connectStatus unchanged.
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Returns at once; the result arrives later through onOpen or onFailure.
            this.webSocket = httpClient.newWebSocket(request, this); // 开始连接
            this.connectStatus = ConnectStatus.Connecting; // 设置连接状态为正在连接中

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public void reconnect() {
        // Without a socket from an earlier connect there is no request to reuse, so nothing is
        // attempted.
        if (webSocket != null) {
            try {
                // An interrupt during this wait abandons the attempt without opening a socket.
                Thread.sleep(RECONNECT_DELAY_MS); // 延迟一定时间再尝试重新连接
                // Reuses the previous socket's request, so the url given at connect time is kept.
                this.webSocket = httpClient.newWebSocket(this.webSocket.request(), this); // 重连
                LogUtils.d(LOG_TAG, "reconnect: connecting");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d(LOG_TAG, "reconnect over ,please check url or network");
        }
    }

    /**
     * Both send methods return false when no socket exists, and otherwise return OkHttp's own send
     * result.
     */
    public boolean sendText(String text) {
        if (webSocket != null) {
            return webSocket.send(text);
        } else {
            return false;
        }
    }

    public boolean sendBytes(ByteString bytes) {
        if (webSocket != null) {
            return webSocket.send(bytes);
        } else {
            return false;
        }
    }

}
