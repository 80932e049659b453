/*
 * Routes a two-argument comparison to one of two static comparators chosen by a selector fixed at
 * construction, casting the stored target and both operands to the types that comparator expects.
 */
package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.SessionConfig
import androidx.credentials.webauthn.Cbor
import kotlin.jvm.internal.Ref

class DispatchingComparator : Comparator<Any?> {
    @JvmField
    val selector: Int

    @JvmField
    val target: Any?

    override fun compare(obj: Any?, obj2: Any?): Int {
        return when (this.selector) {
            0 -> SurfaceSorter.a(this.target as SurfaceSorter, obj as SessionConfig.OutputConfig, obj2 as SessionConfig.OutputConfig)
            else -> Cbor.a(this.target as Ref.ObjectRef<*>, obj as ByteArray, obj2 as ByteArray)
        }
    }

    constructor(obj: Any?, i: Int) {
        this.selector = i
        this.target = obj
    }
}
