/*
 * Collects small extension and top-level helpers for several screen classes. Most look up a
 * drawable, color or text resource through the receiver's resources and apply it to a given view.
 * The rest build strings, read a binder from a Parcel, build protobuf field descriptors, create
 * reflective property references, log exceptions and concatenate ISO8583 field bytes. The
 * functions share no state and can be called in any order.
 */
@file:JvmName("WalletViewHelpers")

package com.eldetec.digikhata.activity.wallet

import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.core.state.DispatchingCallback
import com.eldetec.digikhata.activity.wallet.Jazz.JazzBundles
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BundelsActivity
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneBundle
import com.eldetec.digikhata.activity.wallet.Zong.ZongBundles
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc2
import com.eldetec.digikhata.bottomSheets.BDetailsBottomSheet
import com.eldetec.digikhata.bottomSheets.CardCategoriesBottomSheet
import com.eldetec.digikhata.bottomSheets.CardTypeBottomSheet
import com.eldetec.digikhata.bottomSheets.CategoriesBottomSheet
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet
import com.eldetec.digikhata.bottomSheets.TypeBottomSheet
import com.eldetec.digikhata.bottomSheets.TypeCatBottomSheet
import com.example.l2kernel.util.LogUtil
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.facebook.internal.FeatureManager
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

/**
 * Resource helpers take the id first and the view second. An id that does not exist makes the
 * lookup throw Resources.NotFoundException.
 */
fun JazzBundles.setJazzBundleBackground(drawableRes: Int, textView: TextView) {
    textView.background = resources.getDrawable(drawableRes)
}

fun BundelsActivity.setTelenorBundleBackground(drawableRes: Int, textView: TextView) {
    textView.background = resources.getDrawable(drawableRes)
}

fun UfoneBundle.setUfoneBundleBackground(drawableRes: Int, textView: TextView) {
    textView.background = resources.getDrawable(drawableRes)
}

fun ZongBundles.setZongBundleBackground(drawableRes: Int, textView: TextView) {
    textView.background = resources.getDrawable(drawableRes)
}

/**
 * Reads one strong binder, wraps it as an IObjectWrapper and then recycles the parcel, so the
 * caller must not touch this Parcel again after the call.
 */
fun Parcel.readObjectWrapper(): IObjectWrapper? {
    val objectWrapper = IObjectWrapper.Stub.asInterface(readStrongBinder())
    recycle()
    return objectWrapper
}

/**
 * Attaches an AtProtobuf annotation carrying the given tag to the descriptor being built, then
 * finishes it. For example, tag 3 marks the field with protobuf number 3.
 */
fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * Mutates the caller's builder and returns its full contents, not just the appended part. A
 * builder holding "a" with separator ";" on a String receiver yields "ajava.lang.String;".
 */
fun Any.appendClassName(builder: StringBuilder, separator: String): String {
    builder.append(javaClass.name)
    builder.append(separator)
    return builder.toString()
}

/**
 * Returns a new string and leaves the receiver unchanged, e.g. "ab".appendChar('c') gives "abc".
 */
fun String.appendChar(char: Char): String {
    return java.lang.StringBuilder(this).append(char).toString()
}

/**
 * For example, "id".appendLong(42, ",") gives "id42,".
 */
fun String.appendLong(value: Long, separator: String): String {
    return java.lang.StringBuilder(this).append(value).append(separator).toString()
}

/**
 * Builds a one-receiver property reference from the name, JVM signature and flags, and passes it
 * through Reflection.property1 so it can be used as a KProperty1 of this class.
 */
fun Class<*>.createProperty1(name: String, signature: String, flags: Int): KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(this, name, signature, flags))
}

/**
 * The selector is passed unchanged to DispatchingCallback, which FeatureManager.checkFeature
 * receives as its callback.
 */
fun checkFeatureState(selector: Int, feature: FeatureManager.Feature) {
    FeatureManager.checkFeature(feature, DispatchingCallback(selector))
}

fun BuyAirtimeActivity.setAirtimeBackground(drawableRes: Int, imageView: ImageView) {
    imageView.background = resources.getDrawable(drawableRes)
}

fun JazzBundles.setJazzBundleTextColor(colorRes: Int, textView: TextView) {
    textView.setTextColor(resources.getColor(colorRes))
}

fun BundelsActivity.setTelenorBundleTextColor(colorRes: Int, textView: TextView) {
    textView.setTextColor(resources.getColor(colorRes))
}

fun UfoneBundle.setUfoneBundleTextColor(colorRes: Int, textView: TextView) {
    textView.setTextColor(resources.getColor(colorRes))
}

fun ZongBundles.setZongBundleTextColor(colorRes: Int, textView: TextView) {
    textView.setTextColor(resources.getColor(colorRes))
}

fun NewKyc2.setKyc2Text(textRes: Int, textView: TextView) {
    textView.text = resources.getText(textRes)
}

fun NewKyc.setKycText(textRes: Int, textView: TextView) {
    textView.text = resources.getText(textRes)
}

fun BDetailsBottomSheet.setDetailsSheetBackgroundColor(colorRes: Int, view: View) {
    view.setBackgroundColor(resources.getColor(colorRes))
}

fun BDetailsBottomSheet.setDetailsSheetBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun CardCategoriesBottomSheet.setCardCategoriesBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun CardTypeBottomSheet.setCardTypeBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun CategoriesBottomSheet.setCategoriesBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun SurveyBottomSheet.setSurveySheetBackgroundColor(colorRes: Int, view: View) {
    view.setBackgroundColor(resources.getColor(colorRes))
}

fun SurveyBottomSheet.setSurveySheetBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun TypeBottomSheet.setTypeBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

fun TypeCatBottomSheet.setTypeCatBackground(drawableRes: Int, layout: LinearLayout) {
    layout.background = resources.getDrawable(drawableRes)
}

/**
 * The message goes through a string template, so a null message is logged as the text null.
 * toString adds the exception's class name under the second tag, and then the stack trace is
 * printed.
 */
fun Exception.logException(tag: String, fallbackTag: String) {
    LogUtil.e(tag, "$message")
    LogUtil.e(fallbackTag, toString())
    printStackTrace()
}

/**
 * Arguments that repeat each other or are already present leave the set unchanged, so the set
 * grows by zero to four elements.
 */
fun HashSet<String>.addAllToSet(first: String, second: String, third: String, fourth: String) {
    add(first)
    add(second)
    add(third)
    add(fourth)
}

/**
 * Throws NullPointerException when the field has no value. Otherwise it returns a new array of
 * dataBytes followed by the converted field value, leaving dataBytes unchanged. For example, 3
 * input bytes and a 2-byte converted value give a 5-byte result.
 */
fun ISO8583.appendIsoFieldBytes(field: FIELDS, utils: utils, dataBytes: ByteArray): ByteArray {
    val value = getValue(field)!!
    return dataBytes + utils.hexStringToByteArray(value)
}
