/*
 * Declares BaseConcatAdapter as an empty class with no members or behaviour.
 */
package com.fennenex.lib_ganghood.adapter

class BaseConcatAdapter
