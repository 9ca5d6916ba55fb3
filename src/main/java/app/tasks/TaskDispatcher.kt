/*
 * Runs one of sixteen branches chosen by kind, where any kind outside 0 to 14 falls to the last
 * branch. Each branch casts target to the type it needs and returns a value or Unit, so a target
 * of the wrong type throws ClassCastException. The secondary constructor fixes kind 13 with a
 * Context target, which builds the preferences file path under the app's files directory. A kind
 * 14 dispatcher takes such a dispatcher as its target, runs it and checks the extension of the
 * file it returns.
 */
package app.tasks

import android.content.Context
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import composition.StoreHolder
import credential.ClearCredentialError
import credential.CredentialError
import datastore.ActiveFiles
import disk.DiskStore
import input.InputHost
import kotlinx.coroutines.CoroutineScope
import node.Node
import options.StoreOptions
import popup.PopupHost
import positioning.PositionDispatcher
import prefs.PreferenceStore
import provider.ValueProvider
import reply.Reply
import result.ResultSink
import runner.Callback
import scope.ScopeHolder
import values.ValuesStore

import java.io.File

class TaskDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    /**
     * Always builds a kind 13 dispatcher with the context as target, so invoking it yields the
     * preferences file rather than running any other branch.
     */
    constructor(context: Context, options: StoreOptions) : this(13, context)

    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
            val ownerDemandsMap = target as OwnerNode
            ownerDemandsMap.invalidate()
            Unit
        }
        1 -> {
            val scope = target as ScopeHolder
            scope.value as CoroutineScope
        }
        2 -> {
            val currentRecomposeScopeImpl = target as ValueProvider
            currentRecomposeScopeImpl.provide()
        }
        // Kinds 3 and 4 report an unsupported-device credential error through the sink or reply,
        // then return Unit.
        3 -> {
            val continuation = target as ResultSink
            continuation.fail(
                ClearCredentialError(
                    "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                    "Your device doesn't support credential manager",
                ),
            )
            Unit
        }
        4 -> {
            val continuation = target as Reply
            continuation.error(
                CredentialError("Your device doesn't support credential manager"),
            )
            Unit
        }
        5 -> {
            val flutterSurfaceView = target as Node
            val flutterRenderer = flutterSurfaceView.delegate
            flutterRenderer.measurePass.needsUpdate = true
            // The lookahead pass may be absent; the safe call then flags only the measure pass.
            flutterRenderer.lookaheadPass?.needsUpdate = true
            Unit
        }
        6 -> {
            val holder = (target as StoreHolder).entry
            val arg = holder.store as ValuesStore
            // A released store is skipped silently. A store that is already entered throws
            // IllegalStateException. Entered is set only after install returns, so a failing
            // install leaves the store enterable again.
            if (!arg.released) {
                if (arg.entered) {
                    error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                arg.install()
                arg.entered = true
            }
            Unit
        }
        7 -> {
            val diskLruCache = target as DiskStore
            diskLruCache.executor().execute(Callback(27, diskLruCache))
        }
        8 -> {
            val preferencesSingleEntry = target as PreferenceStore
            preferencesSingleEntry.executor().execute(Callback(28, preferencesSingleEntry))
        }
        9 -> {
            val holder = target as PositionDispatcher
            // Pending is cleared before dispatch runs.
            holder.pending = null
            Trace.beginSection("OnPositionedDispatch")
            // The finally block ends the trace section even if dispatch throws, so every
            // beginSection is matched by an endSection.
            try {
                holder.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        10 -> {
            val file = target as File
            // Removal from the shared path set happens under its lock, so it cannot interleave
            // with other threads using the same set.
            synchronized(ActiveFiles.lock) {
                ActiveFiles.paths.remove(file.absolutePath)
            }
            Unit
        }
        11 -> {
            val context = (target as InputHost).view.context
            context.getSystemService("input_method") as InputMethodManager
        }
        12 -> {
            BaseInputConnection((target as InputHost).view, false)
        }
        13 -> {
            val context = target as Context
            File(
                context.applicationContext.filesDir,
                "datastore/" + ("FlutterSharedPreferences" + ".preferences_pb"),
            )
        }
        14 -> {
            // The target must be a dispatcher whose invoke returns a File, such as kind 13. For
            // example, "x.preferences_pb" passes. "x.pb" fails, and so does a name with no dot,
            // which yields an empty extension. Both failures throw IllegalStateException.
            val file = (target as TaskDispatcher).invoke() as File
            check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file.absoluteFile
        }
        else -> {
            val errorHost = target as PopupHost
            val errorNode = PopupHost.anchorOf(errorHost)
            // The result is true only when the anchor exists and is attached and a popup content
            // size is set. A null anchor gives false.
            val hiddenByOpaqueNode = errorNode?.isAttached() == true
            hiddenByOpaqueNode && errorHost.popupContentSize != null
        }
    }
    }
}
