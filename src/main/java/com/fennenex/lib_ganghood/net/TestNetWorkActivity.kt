/*
 * Manual test screen for the socket connection. Every button goes to the test handler, which tells
 * them apart by String tag. Tag 1 forces a reconnect, tag 2 sends a ping and logs the pong result,
 * tag 3 runs a login with empty callbacks, and tags 4 through 11 do nothing.
 */
package com.fennenex.lib_ganghood.net

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.socket.direct.surface.NClientApi
import com.fennenex.lib_ganghood.R

class TestNetWorkActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_net_work)

    }

    fun test(view: View) {

        // The cast throws if a view's tag is missing or not a String; tags outside the listed ones
        // fall through with no action.
        when (view.tag as String) {
            "1" -> {
                NApiDelegate.getDelegate().reconnect()
            }

            "2" -> {
                NetApi.getRequester().sendPing(object : NClientApi.OnPingPongListener {
                    override fun pongResponse(success: Boolean, code: Long, message: String) {
                        Log.e("sendPing", "是否成功${success}  coed==${code}  message==${message}")
                    }
                })
            }
            "3" -> {
                GangHoodClient.login(
                        onSuccess = { _, _, _, _ ->
                        },
                        onError = { _, _, _, _ ->
                              })
            }
            "4", "5", "6", "7", "8", "9", "10", "11" -> {
            }


        }


    }

}
