/*
 * Routes one untyped four-argument callback to one of two jobs chosen by the kind fixed at
 * construction. Each argument is cast to the type its branch needs, so an argument of another type
 * ends in a ClassCastException. The barcode branch returns Unit after sending, and the other
 * branch returns a Typeface.
 */
package app.callback2

import android.graphics.Typeface

import kotlin.jvm.functions.Function4

import events.ResultSink

import k.H0

import l1.D
import l1.i
import l1.j
import l1.p
import l1.q
import l1.t

import p1.c

/**
 * Four-argument callback whose [kind] selects the work: 0 publishes a barcode event through a
 * [BarcodeSession]'s sink, any other value resolves a [Typeface].
 */
class CallbackAdapter(
    private val kind: Int,
    private val owner: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val target = owner as BarcodeSession
            (target.sink as ResultSink).send(
                mapOf(
                    "name" to "barcode",
                    "data" to (p1 as List<String>),
                    "image" to mapOf(
                        "bytes" to (p2 as ByteArray?),
                        "width" to (p3 as Int?)?.toDouble(),
                        "height" to (p4 as Int).toDouble()
                    )
                )
            )
            Unit
        }
        else -> {
            val target = owner as c
            val key = p1 as i
            val settings = p2 as t
            val weight = p3 as p
            val style = p4 as q
            val r = (target.Z as j).b(key, settings, weight.a, style.a)
            // A result that is not a D is wrapped, together with the current target.h0, in a new
            // H0 that replaces target.h0, and the Typeface comes from that holder's Y. A D result
            // hands back its own x instead.
            if (r !is D) {
                val holder = H0(r, target.h0)
                target.h0 = holder
                holder.Y as Typeface
            } else r.x as Typeface
        }
    }
}
