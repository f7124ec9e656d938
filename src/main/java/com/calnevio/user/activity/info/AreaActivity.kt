/*
 * Lets the user pick a region by drilling from a country list to a province list to a city list,
 * or by taking the region reported by location, and saves the choice through AreaVM. initData
 * requests the area data; when it arrives, observeLiveData adds the three fragments, shows the
 * country list and only then starts the permission check and location. Fragment selection
 * callbacks record the choice in the view model and reveal the title bar's right action, which
 * triggers updateUserArea; a successful update returns the formatted area to the caller and
 * finishes. currentFragment tracks the shown level so back navigation can step up one level at a
 * time.
 */
package com.calnevio.user.activity.info

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CityBean
import com.calnevio.base.bean.serialize.CountryBean
import com.calnevio.base.bean.serialize.ProvinceBean
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.AreaVM
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAreaBinding
import com.calnevio.user.fragment.area.AreaFragment1
import com.calnevio.user.fragment.area.AreaFragment2
import com.calnevio.user.fragment.area.AreaFragment3
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.LocationPresenter
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.frag.BaseFragment

@Route(path = "/user/AreaActivity")
class AreaActivity : BaseMvvmActivity<ActivityAreaBinding>() {

    @InjectVm
    private lateinit var vm: AreaVM

    /**
     * The three list fragments are created once and kept; changing level only hides and shows
     * them, so their lists and checked items persist between levels.
     */
    private val fragment1 by lazy { AreaFragment1() }
    private val fragment2 by lazy { AreaFragment2() }
    private val fragment3 by lazy { AreaFragment3() }
    /**
     * Stays null until countries are shown; navigateBack treats null like the country level and
     * finishes.
     */
    private var currentFragment: BaseFragment<*>? = null
    private var locationPresenter: LocationPresenter? = null
    /**
     * Names from the last location result, passed to vm.setAreaFromNames when the user checks the
     * location row; they stay empty until a location arrives.
     */
    private var province = ""
    private var city = ""
    private var district = ""

    override fun observeLiveData() {
        super.observeLiveData()
        vm.run {
            errorLiveData.observeInFront { error ->
                showError(error)
            }
            // Location is started only after area data has been delivered, once for each emission
            // of ldAreaAnalysis.
            ldAreaAnalysis.observe(this@AreaActivity) { countries ->
                showCountries(countries)
                //获取出获取定位权限
                startLocationAndPermissionCheck()
            }
            ldSetArea.observeInFront {
                // The first value is the success flag; on failure the second value is appended to
                // the toast after "n=".
                if (it.first) {
                    // The caller receives the view model's formatted area under the "areaSet"
                    // extra.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("areaSet", vm.getFormattedArea())
                    )
                    finish()
                } else {
                    showToastMessage(UiUtil.getString(R.string.setting_failed) + "n=${it.second}")
                }
            }
        }
    }

    override fun initData() {
        //初始化定位
        binding.titleBar.setRightVisible(false)
        // initEvent registers the listener through the ?. operator, so that registration is
        // skipped if this is still null then.
        locationPresenter = LocationPresenter(this)
        loadingDialog?.show()
        // The loading dialog stays up until showCountries dismisses it, for both empty and
        // non-empty lists.
        vm.getAreaData(SpUserHelper.areaCode, true)
    }

    private fun showCountries(countries: List<CountryBean>) {
        // With no countries no fragment is added and currentFragment stays null, so back simply
        // finishes.
        if (countries.isEmpty()) {
            dismissLoadingDialog()
            return
        }
        // Each fragment is tagged with its class simple name; commitNow runs synchronously, so the
        // hide/show and setCountries below act on fragments already added.
        supportFragmentManager.beginTransaction().add(R.id.fLayout, fragment1, fragment1.javaClass.simpleName)
            .add(R.id.fLayout, fragment2, fragment2.javaClass.simpleName)
            .add(R.id.fLayout, fragment3, fragment3.javaClass.simpleName)
            .commitNowAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(fragment2).hide(fragment3).show(fragment1)
            .commitNowAllowingStateLoss()
        fragment1.setCountries(countries.toMutableList())
        currentFragment = fragment1
        binding.headGroup.visibility = View.VISIBLE
        dismissLoadingDialog()
    }

    /**
     * 点击头部区域显示省信息fragment
     */
    private fun showCountryList() {
        // Clearing the lower levels' checks keeps a later selection from reading a province or
        // city checked under an earlier country.
        fragment2.clearChecked()
        fragment3.clearChecked()
        currentFragment = fragment1
        binding.headGroup.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().hide(fragment2).hide(fragment3).show(fragment1)
            .commitNowAllowingStateLoss()
    }

    /**
     * 获取定位权限并开始定位
     */
    private fun startLocationAndPermissionCheck() {
        // If granted, locate at once with 5000L; otherwise request permission, locate on grant,
        // and on denial show the no-permission text the row's click handler checks for.
        if (PermissionHelper.isLocationGranted()) {
            //权限已获取
            locationPresenter?.startLocation("", 5000L)
        } else {
            //请求定位权限
            PermissionHelper.requestLocationPermission("", true, {
                locationPresenter?.startLocation("", 5000L)
            }, {
                binding.tvLocation.text = getString(R.string.havent_location_permission)
            })
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(textId: Int) {
                // Id 4098 uploads the current selection; any other id is handled as back.
                if (textId == 4098) {
                    //点击右边区域,直接上传选中的当前区域
                    vm.updateUserArea()
                } else {
                    navigateBack()
                }
            }
        })
        val tvLocation = binding.tvLocation
        tvLocation.forbidAccessibility()
        tvLocation.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within 800 ms of the last one are dropped: after a click at 500 ms, one at
            // 1000 ms is ignored and one at 1400 ms goes through.
            if (currentTimeMillis - tvLocation.getLastClickTime() > 800L || tvLocation is Checkable) {
                tvLocation.setLastClickTime(currentTimeMillis)
                // The row's text doubles as its state: no permission, locating, failed, or a
                // located address.
                when (binding.tvLocation.text.toString()) {
                    getString(R.string.havent_location_permission) -> {
                        showResourceToast(R.string.has_not_location_permission, 1)
                    }

                    UiUtil.getString(R.string.wait_located_end) -> {
                        // still locating, nothing to do
                    }

                    UiUtil.getString(R.string.location_fail) -> {
                        // Setting the locating text first makes further taps fall into the no-op
                        // branch until a result replaces it.
                        binding.tvLocation.text = UiUtil.getString(R.string.wait_located_end)
                        startLocationAndPermissionCheck()
                    }

                    else -> {
                        //不能取地区
                        if (binding.tvLocation.text.toString().length < 2) return@setOnClickListener
                        //设定当前地区
                        if (binding.ivLocationCheck.visibility == View.VISIBLE) {
                            binding.ivLocationCheck.visibility = View.GONE
                            binding.titleBar.setRightVisible(false)
                        } else {
                            binding.titleBar.setRightVisible(true)
                            binding.ivLocationCheck.visibility = View.VISIBLE
                            vm.setAreaFromNames(province, city, district)
                            fragment1.clearChecked()
                        }
                    }
                }
            }
        }
        locationPresenter?.setOnLocationListener(object : LocationPresenter.OnLocationListener {
            override fun onLocationResult(location: LocationPresenter.Location?) {
                // A null location shows the failure text, so the next tap on the row retries.
                if (location == null) {
                    binding.tvLocation.text = UiUtil.getString(R.string.location_fail)
                    return
                }
                province = location.countryName
                city = location.provinceName
                district = location.cityName
                binding.tvLocation.text = "$province $city $district"
            }
        })
    }


    /**
     * 如果省列表只有一个且名称不为空,就视为无省信息,地区直接到市
     */
    private fun isSingleNamedProvince(provinces: List<ProvinceBean>): Boolean {
        // One province named "X" counts as single; one province with a null or empty name, or two
        // provinces, do not.
        return provinces.size == 1 && !provinces[0].name.isNullOrEmpty()
    }

    fun onCountrySelected(country: CountryBean) {
        // A country without provinces is final: it is set alone and the upload action appears.
        val provinces = country.provences
        if (!provinces.isNullOrEmpty()) {
            // A single named province skips the province level; fragment2 is emptied so
            // navigateBack later goes from cities straight to countries.
            if (isSingleNamedProvince(provinces)) {
                fragment2.setProvinces(mutableListOf())
                onProvinceSelected(provinces[0])
            } else {
                supportFragmentManager.beginTransaction().hide(fragment1).hide(fragment3).show(fragment2)
                    .commitNowAllowingStateLoss()
                fragment2.setProvinces(provinces)
                currentFragment = fragment2
                binding.titleBar.setRightVisible(false)
                binding.headGroup.visibility = View.GONE
            }
        } else {
            binding.titleBar.setRightVisible(true)
            binding.ivLocationCheck.visibility = View.GONE
            vm.setAreaFromBeans(country, null, null)
        }
    }

    fun onProvinceSelected(province: ProvinceBean) {
        val cities = province.cities
        // A province with cities moves to the city list and hides the upload action; one without
        // cities is final, and its country is read from fragment1's checked item.
        if (!cities.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction().hide(fragment1).hide(fragment2).show(fragment3)
                .commitNowAllowingStateLoss()
            fragment3.setCities(cities)
            currentFragment = fragment3
            binding.titleBar.setRightVisible(false)
            binding.headGroup.visibility = View.GONE
        } else {
            binding.titleBar.setRightVisible(true)
            binding.ivLocationCheck.visibility = View.GONE
            vm.setAreaFromBeans(fragment1.getCheckedItem(), province, null)
        }
    }

    fun onCitySelected(city: CityBean) {
        binding.headGroup.visibility = View.GONE
        binding.titleBar.setRightVisible(true)
        binding.ivLocationCheck.visibility = View.GONE
        // Country and province come from the earlier fragments' checked items rather than being
        // passed along, so those checks must still match the path taken to this city.
        vm.setAreaFromBeans(
            fragment1.getCheckedItem(),
            fragment2.getCheckedItem(),
            city
        )
    }

    private fun navigateBack() {
        // Back from the country level, or before countries load, closes the screen without setting
        // a result.
        if (currentFragment == null || currentFragment == fragment1) {
            finish()
            return
        }
        if (currentFragment == fragment2) {
            showCountryList()
        } else if (currentFragment == fragment3) {
            fragment3.clearChecked()
            //国家有多个才显示省列表
            if (fragment2.getProvinces().isNotEmpty() && !isSingleNamedProvince(fragment2.getProvinces())) {
                fragment3.clearChecked()
                currentFragment = fragment2
                binding.headGroup.visibility = View.GONE
                supportFragmentManager.beginTransaction().hide(fragment1).hide(fragment3).show(fragment2)
                    .commitNowAllowingStateLoss()
            } else {
                //显示国家列表
                showCountryList()
            }
        }
        // Each step up hides the upload action until a new final selection shows it again.
        binding.titleBar.setRightVisible(false)
    }

    override fun createBinding(): ActivityAreaBinding = ActivityAreaBinding.inflate(layoutInflater)

    /**
     * System back follows the same level-by-level navigation as the title bar.
     */
    override fun onBackPressed() = navigateBack()

    override fun onDestroy() {
        // The presenter, whose listener writes into binding views, is released before the base
        // class tears down.
        locationPresenter?.destroy()
        super.onDestroy()
    }
}
