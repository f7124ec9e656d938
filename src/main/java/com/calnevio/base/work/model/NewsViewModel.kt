/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.calnevio.base.work.model

import com.calnevio.base.viewmodel.BaseViewModel

class NewsViewModel : BaseViewModel()
