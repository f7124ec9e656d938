/*
 * Finds the settings screens on the current device where the user can let this app start by
 * itself, stay alive in the background or skip battery optimization, and pairs each screen with
 * dialog text explaining why. buildIntents probes maker-specific actions and components behind
 * RomUtils checks, keeps only entries that LiveIntent reports as resolvable, and caches them in
 * liveIntents. createDialogs calls buildIntents and maps each entry's type code to a title and
 * message built from the caller's reason and the app label. getAppLabel caches the label the same
 * lazy way. Until Isis reports the app initialized, both builders return empty results and cache
 * nothing, so a later call can still fill them.
 */
package com.lorrinex.isis.intent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.lorrinex.isis.Isis
import com.lorrinex.isis.R
import com.lorrinex.isis.tools.RomUtils

object LiveIntentUtil {
    /**
     * Shared cache of found entries. buildIntents fills it on its first call that passes the
     * initialization check and then returns this same list on every later call, so the set of
     * screens is fixed for the process lifetime.
     */
    private val liveIntents: MutableList<LiveIntent> by lazy {
        mutableListOf<LiveIntent>()
    }

    /**
     * Integer tags stored on each LiveIntent; createDialogs switches on them to pick the texts.
     * The values only need to be distinct. One code can tag several screens, such as
     * coloredStartupType for both ColorOS components and their fallback.
     */
    private val batteryOptimizationType = 98 // 电池优化

    private val huaweiWhiteListType = 99 // 华为自启动
    private val huaweiProtectType = 100 // 华为受保护应用
    private val miuiAutoStartType = 101 // 小米自启动
    private val miuiHiddenAppsType = 102 // 小米后台优化
    private val samsungLType = 103 // 三星L 自启动
    private val meizuSecurityType = 104 // 魅族权限设置
    private val meizuStandbyType = 105 // 魅族待机设置
    private val coloredStartupType = 106 // ColorOS 自启动
    private val samsungMType = 107 // 三星M 自启动
    private val autoStartAltType = 108
    private val vivoPowerType = 109 // 多后台耗电
    private val gioneeType = 110 // 金立
    private val letvAutobootType = 111 // 乐视自启动
    private val letvBackgroundType = 112 // 乐视后台
    private val yulongType = 113 // 宇龙
    private val lenovoBackgroundType = 114 // 联想纯净
    private val lenovoHighPowerType = 115 // 联想高耗电应用
    private val autoStartGroupType = 116 // 中兴自启动
    private val zteClearType = 117 // 中兴清理设置
    /**
     * Tags the OnePlus entry, which opens the standard app details page rather than a vendor
     * screen.
     */
    private val onePlusBatteryType = 118
    private val defaultType = 119 // 默认
    private val vivoPermissionType = 120 // vivo权限

    /**
     * Cached label. It stays empty until getAppLabel runs after initialization, and it then holds
     * either the real label or the package name.
     */
    private var appLabel: String = ""

    /**
     * Standard system app details page for this package, addressed by a "package:" URI. It is the
     * fallback when vendor screens cannot be resolved and the target for OnePlus.
     */
    private fun buildAppDetailsIntent(): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${Isis.app.packageName}")
        return intent
    }

    /**
     * Returns the cached label and only recomputes it while the cache is blank. When the app is
     * not initialized it returns "" without caching, so a later call retries. Once a lookup has
     * run, either the label or the package name is stored and no further lookup happens.
     */
    fun getAppLabel(): String {
        if (appLabel.isEmpty() || appLabel.isBlank()) {
            if (!Isis.isAppInitialized()) {
                return ""
            }

            // Declared nullable so a missing package manager returns "" instead of throwing. That
            // return also caches nothing.
            val packageManager: PackageManager? = Isis.app.packageManager
            if (packageManager == null) {
                return ""
            }
            val applicationInfo: ApplicationInfo
            try {
                applicationInfo =
                    packageManager.getApplicationInfo(Isis.app.packageName, 0)
                // getApplicationLabel yields a CharSequence, hence the conversion before caching.
                appLabel = packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // Falling back to the package name also fills the cache, so a failed lookup is not
                // retried on later calls.
                appLabel = Isis.app.packageName
            }
        }

        return appLabel
    }

    /**
     * Builds one LiveIntentDialog per entry from buildIntents, keeping its order. The reason is
     * formatted into each message. The argument order differs per string resource, so each branch
     * must match its resource's placeholders. getAppLabel is called many times here, but it hits
     * the cache after the first call.
     */
    fun createDialogs(reason: String): List<LiveIntentDialog> {
        val liveIntentDialogs = mutableListOf<LiveIntentDialog>()
        val intents = buildIntents()

        intents.forEach { intent ->
            var dialog = LiveDialog("", "")
            when (intent.type) {
                batteryOptimizationType -> dialog = LiveDialog(
                    Isis.getString(R.string.battery_optimizations_dialog_title, getAppLabel()),
                    Isis.getString(
                        R.string.battery_optimizations_dialog_content, reason, getAppLabel()
                    )
                )
                huaweiWhiteListType -> dialog = LiveDialog(
                    Isis.getString(R.string.while_list_dialog_title, getAppLabel()),
                    Isis.getString(
                        R.string.while_list_huawei_dialog_content,
                        reason,
                        getAppLabel(),
                        getAppLabel()
                    )
                )
                // Huawei protected apps and ZTE clear settings share the lock-screen cleanup
                // texts.
                huaweiProtectType, zteClearType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_screen_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_screen_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                // The Xiaomi hidden-apps screen gets its own title and content, separate from
                // Xiaomi auto-start.
                miuiHiddenAppsType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_xiaomi_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_xiaomi_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                // Five auto-start codes share one generic auto-start message. This includes the
                // Xiaomi and ColorOS app-details fallbacks, because those are tagged with the
                // auto-start codes.
                miuiAutoStartType, letvAutobootType, autoStartGroupType, coloredStartupType, autoStartAltType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_auto_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                samsungLType -> dialog = LiveDialog(
                    Isis.getString(R.string.while_list_dialog_title, getAppLabel()),
                    Isis.getString(
                        R.string.while_list_samsung_l_dialog_content,
                        reason,
                        getAppLabel(),
                        getAppLabel()
                    )
                )
                samsungMType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_samsung_m_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                // This Meizu text takes only the reason and one label, unlike most branches, which
                // pass the label twice.
                meizuSecurityType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_background_dialog_title, getAppLabel()),
                        Isis.getString(R.string.while_list_meizu_dialog_content, reason, getAppLabel())
                    )
                }
                meizuStandbyType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_standby_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_meizu_god_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                vivoPowerType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_background_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_vivo_god_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                // The vivo permission message also takes just the reason and one label.
                vivoPermissionType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_background_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_vivo_permission_dialog_content,
                            reason,
                            getAppLabel()
                        )
                    )
                }
                gioneeType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_green_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_gionee_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                letvBackgroundType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.disable_auto_kill, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_letv_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                // Here the label comes before the reason. The Coolpad string resource must
                // therefore expect the label, then the reason, then the label twice more.
                yulongType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_coolpad_dialog_content,
                            getAppLabel(),
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                lenovoBackgroundType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.while_list_background_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_lenovo_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                lenovoHighPowerType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.disable_background_battery_dialog_title, getAppLabel()),
                        Isis.getString(
                            R.string.while_list_lenovo_god_dialog_content,
                            reason,
                            getAppLabel(),
                            getAppLabel()
                        )
                    )
                }
                onePlusBatteryType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.battery_close_dialog_title, getAppLabel()),
                        Isis.getString(R.string.while_list_one_plus_dialog_content, reason, getAppLabel())
                    )
                }
                // The default content takes only the label. The caller's reason is not shown for
                // the generic fallback screen.
                defaultType -> {
                    dialog = LiveDialog(
                        Isis.getString(R.string.default_title, getAppLabel()),
                        Isis.getString(R.string.default_dialog_content, getAppLabel())
                    )
                }
            }

            // Every entry is added, including one left with the empty placeholder, so the result
            // always has the same size as the entry list.
            liveIntentDialogs.add(LiveIntentDialog(intent, dialog))
        }

        return liveIntentDialogs
    }

    /**
     * Returns the cached list if already filled. Otherwise it runs every maker check in turn with
     * no else between them, so each matching RomUtils check adds its entries. After that it adds
     * the app details fallback if nothing was found, then appends the battery optimization request
     * when it applies. For example, on a Xiaomi device where both vendor screens resolve and
     * battery optimization is still on, the list holds auto-start, hidden apps and battery
     * entries, in that order.
     */
    fun buildIntents(): List<LiveIntent> {
        // Because of this early return, later changes are not reflected. For instance, the battery
        // optimization entry stays in the list even after the user has exempted the app.
        if (liveIntents.isNotEmpty()) {
            return liveIntents
        }
        // Isis.app is used below, so building must wait until it exists. Returning a fresh empty
        // list leaves the cache untouched for a retry.
        if (!Isis.isAppInitialized()) {
            return emptyList()
        }

        // Huawei has two independent screens, boot-app manager by action and protected apps by
        // component. Each is added only if it resolves.
        if (RomUtils.isHuawei()) {
            var intent = Intent()
            intent.action = "huawei.intent.action.HSM_BOOTAPP_MANAGER"
            var live = LiveIntent(intent, huaweiWhiteListType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }

            intent = Intent()
            intent.component =
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            live = LiveIntent(intent, huaweiProtectType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        if (RomUtils.isXiaomi()) {
            var intent = Intent()
            intent.action = "miui.intent.action.OP_AUTO_START"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            var live = LiveIntent(intent, miuiAutoStartType)

            val intent2 = Intent()
            intent2.component = ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            )
            // These extras name this app so the hidden-apps screen can open on its entry. After
            // the initialization check, the label is either the real label or the package name.
            intent2.putExtra("package_name", Isis.app.packageName)
            intent2.putExtra("package_label", getAppLabel())
            var live2 = LiveIntent(intent2, miuiHiddenAppsType)

            // If neither Xiaomi screen resolves, the app details page is added under the
            // auto-start code so it gets the auto-start text. Otherwise each screen that resolves
            // is added, auto-start first.
            if (!live.isIntentResolvable() && !live2.isIntentResolvable()) {
                intent = buildAppDetailsIntent()
                live = LiveIntent(intent, miuiAutoStartType)
                if (live.isIntentResolvable()) {
                    this.liveIntents.add(live)
                }
            } else {
                if (live.isIntentResolvable()) {
                    this.liveIntents.add(live)
                }
                if (live2.isIntentResolvable()) {
                    this.liveIntents.add(live2)
                }
            }
        }

        if (RomUtils.isSamsung()) {
            // getLaunchIntentForPackage returns null when that package has no launch activity, and
            // the safe call then skips this entry.
            Isis.app.packageManager.getLaunchIntentForPackage("com.samsung.android.sm")?.also {
                val live = LiveIntent(it, samsungLType)
                if (live.isIntentResolvable()) {
                    this.liveIntents.add(live)
                }
            }

            val intent = Intent()
            intent.component =
                ComponentName(
                    "com.samsung.android.sm_cn",
                    "com.samsung.android.sm.ui.battery.BatteryActivity"
                )
            val live = LiveIntent(intent, samsungMType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        if (RomUtils.isMeizu()) {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", Isis.app.packageName)

            val live = LiveIntent(intent, meizuSecurityType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }

            val intent2 = Intent()
            intent2.component = ComponentName(
                "com.meizu.safe",
                "com.meizu.safe.powerui.PowerAppPermissionActivity"
            )

            val live2 = LiveIntent(intent2, meizuStandbyType)
            if (live2.isIntentResolvable()) {
                this.liveIntents.add(live2)
            }
        }

        if (RomUtils.isOppo()) {
            val intent = Intent()
            intent.component =
                ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            val live = LiveIntent(intent, coloredStartupType)

            val intent2 = Intent()
            intent2.component =
                ComponentName(
                    "com.color.safecenter",
                    "com.color.safecenter.permission.startup.StartupAppListActivity"
                )
            val live2 = LiveIntent(intent2, coloredStartupType)

            // Two ColorOS package names are probed under the same code. The inner intent2 and
            // live2 shadow the outer ones and hold the app details fallback, which is used only
            // when neither component resolves.
            if (!live.isIntentResolvable() && !live2.isIntentResolvable()) {
                val intent2 = buildAppDetailsIntent()
                val live2 = LiveIntent(intent2, coloredStartupType)
                if (live2.isIntentResolvable()) {
                    this.liveIntents.add(live2)
                }
            } else {
                if (live.isIntentResolvable()) {
                    this.liveIntents.add(live)
                }
                if (live2.isIntentResolvable()) {
                    this.liveIntents.add(live2)
                }
            }
        }

        if (RomUtils.isVivo()) {
            val powerIntent = Intent()
            powerIntent.component = ComponentName(
                "com.vivo.abe",
                "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"
            )

            val livePower = LiveIntent(powerIntent, vivoPowerType)

            val permissionIntent = Intent()
            permissionIntent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
            )
            permissionIntent.addCategory(Intent.CATEGORY_DEFAULT)
            permissionIntent.putExtra("packagename", Isis.app.packageName)
            // The action is set after the component. The component already makes the intent
            // explicit, and the action is carried along with it.
            permissionIntent.action = "secure.intent.action.softPermissionDetail"

            val livePermission = LiveIntent(permissionIntent, vivoPermissionType)

            // The fallback is tagged vivoPowerType, so it shows the background power text. When
            // vivo screens resolve, power is added before permission, whatever order the check
            // reads.
            if (!livePermission.isIntentResolvable() && !livePower.isIntentResolvable()) {
                val intent = buildAppDetailsIntent()
                val live = LiveIntent(intent, vivoPowerType)
                if (live.isIntentResolvable()) {
                    this.liveIntents.add(live)
                }
            } else {
                if (livePower.isIntentResolvable()) {
                    this.liveIntents.add(livePower)
                }
                if (livePermission.isIntentResolvable()) {
                    this.liveIntents.add(livePermission)
                }
            }
        }

        // OnePlus always uses the app details page, added under its own code so it gets the
        // battery-close text.
        if (RomUtils.isOnePlus()) {
            val intent = buildAppDetailsIntent()
            val live = LiveIntent(intent, onePlusBatteryType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        if (RomUtils.isGionee()) {
            val intent = Intent()
            intent.component =
                ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity")
            val live = LiveIntent(intent, gioneeType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        if (RomUtils.isLetv()) {
            val intent = Intent()
            intent.component = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
            val live = LiveIntent(intent, letvAutobootType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }

            val intent2 = Intent()
            intent2.component = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.BackgroundAppManageActivity"
            )
            val live2 = LiveIntent(intent2, letvBackgroundType)
            if (live2.isIntentResolvable()) {
                this.liveIntents.add(live2)
            }
        }

        if (RomUtils.isCoolpad()) {
            val intent = Intent()
            intent.component =
                ComponentName(
                    "com.yulong.android.security",
                    "com.yulong.android.seccenter.tabbarmain"
                )
            val live = LiveIntent(intent, yulongType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        if (RomUtils.isLenovo()) {
            val intent = Intent()
            intent.component =
                ComponentName(
                    "com.lenovo.security",
                    "com.lenovo.security.purebackground.PureBackgroundActivity"
                )
            val live = LiveIntent(intent, lenovoBackgroundType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }

            val intent2 = Intent()
            intent2.component =
                ComponentName(
                    "com.lenovo.powersetting",
                    "com.lenovo.powersetting.ui.Settings\$HighPowerApplicationsActivity"
                )
            val live2 = LiveIntent(intent2, lenovoHighPowerType)
            if (live2.isIntentResolvable()) {
                this.liveIntents.add(live2)
            }
        }

        if (RomUtils.isZte()) {
            val intent = Intent()
            intent.component = ComponentName(
                "com.zte.heartyservice",
                "com.zte.heartyservice.autorun.AppAutoRunManager"
            )
            val live = LiveIntent(intent, autoStartGroupType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }

            val intent2 = Intent()
            intent2.component = ComponentName(
                "com.zte.heartyservice",
                "com.zte.heartyservice.setting.ClearAppSettingsActivity"
            )
            val live2 = LiveIntent(intent2, zteClearType)
            if (live2.isIntentResolvable()) {
                this.liveIntents.add(live2)
            }
        }

        // The generic fallback is used only when no maker-specific entry was added, either because
        // no maker check matched or because every probe failed to resolve. The battery entry comes
        // after this check and does not count toward it.
        if (liveIntents.isEmpty()){
            val intent = buildAppDetailsIntent()

            val live = LiveIntent(intent, defaultType)
            if (live.isIntentResolvable()) {
                this.liveIntents.add(live)
            }
        }

        // The battery optimization request is considered only from API 24 upward, and only when
        // the system says the app is not yet exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val powerManager = Isis.app.getSystemService(Context.POWER_SERVICE)
            if (powerManager != null && powerManager is PowerManager) {
                val ignore = powerManager.isIgnoringBatteryOptimizations(Isis.app.packageName)
                if (!ignore) { // 取消电池优化选项
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:" + Isis.app.packageName)
                    val live = LiveIntent(intent, batteryOptimizationType)
                    // Unlike the other entries, this one is appended without an isIntentResolvable
                    // check. Because it comes last, its dialog is always last in createDialogs.
                    this.liveIntents.add(live)
                }
            }
        }

        // Returns the cache itself rather than a copy. Both later calls here and createDialogs
        // iterate this same list.
        return liveIntents
    }
}
