/*
 * Turns Android broadcasts about a Bluetooth headset connection, a wired headset plug and
 * Bluetooth SCO audio state into calls on the one listener given at construction. Route changes
 * arrive as one of the four integer codes declared here. The SCO state is forwarded as the raw
 * platform value. Intents with any other action are ignored.
 */
package com.dalsanor.webrtclib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class EarpieceReceiver extends BroadcastReceiver {
    private EarpieceListener listener;

    public interface EarpieceListener{
        void onRouteChanged(int witchRoute);
        void onScoAudioStateChanged(int witchScoState);
    }

    /**
     * Route codes passed to onRouteChanged: the 10s are for a wired headset and the 20s for
     * Bluetooth.
     */
    public static int headsetPlugged = 10;
    public static int headsetUnplugged = 11;
    public static int bluetoothConnected = 20;
    public static int bluetoothDisconnected = 21;

    public EarpieceReceiver(EarpieceListener listener){
        this.listener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        int state;
        String action = intent.getAction();
        // 蓝牙
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
            // The adapter's current headset profile state is read rather than an intent extra, and
            // only connected or disconnected produce a callback.
            state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            if(BluetoothProfile.STATE_CONNECTED == state){
                listener.onRouteChanged(bluetoothConnected);
            }else if(state == BluetoothProfile.STATE_DISCONNECTED){
                listener.onRouteChanged(bluetoothDisconnected);
            }
        }else if(AudioManager.ACTION_HEADSET_PLUG.equals(action)){// 线控
            if(intent.hasExtra(("state"))){  // 如果耳机是有线的 , 那么 state == 0,代表没插入,反之为插入
                if(intent.getIntExtra("state", 0) == 0){
                    listener.onRouteChanged(headsetUnplugged);
                }else if(intent.getIntExtra("state", 0) == 1){
                    listener.onRouteChanged(headsetPlugged);
                }
            }
        } else if(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)){
            // The listener receives -1 when the intent lacks the SCO state extra.
            listener.onScoAudioStateChanged(intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1));
        }
    }
}
