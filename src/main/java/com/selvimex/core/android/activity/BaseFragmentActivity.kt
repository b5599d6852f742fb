/*
 * An open AppCompatActivity subclass that declares no members, for activities to extend.
 */
package com.selvimex.core.android.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseFragmentActivity : AppCompatActivity()
