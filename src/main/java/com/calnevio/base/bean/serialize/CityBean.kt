/*
 * Represents a city as an area carrying only its name and code.
 */
package com.calnevio.base.bean.serialize

class CityBean(name: String, code: String) : AreaBaseBean(name, code)
