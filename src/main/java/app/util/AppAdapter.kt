/*
 * AppAdapter keeps one untyped delegate and implements several unrelated callback and store
 * interfaces on top of it. Each method casts that delegate to the one type it needs, such as a
 * list, a menu presenter, a popup, a data store, a profile receiver, a view or a state flow. The
 * constructor chosen decides which methods can work: calling a method whose cast does not fit the
 * delegate throws ClassCastException. The companion object holds the Room schema steps, one
 * creating the chat, message and model tables and one checking an opened database against that
 * same shape.
 */
package app.util

import datastore.Data
import androidx.datastore.core.DataStore
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized

import support.EmojiSupport
import support.MetadataLoadTask
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import support.NamedThreadFactory
import support.ViewAction
import support.ViewModelResolver

import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.E_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.profileinstaller.ProfileInstallReceiver

import androidx.room.RoomOpenHelper.ValidationResult

import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import menu.CascadingPopup
import menu.MenuInfo
import menu.MenuItemModel
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenu

import kotlin.jvm.internal.ClassReference

import android.widget.EditText as CompatEditText
import widget.MenuItemHoverListener
import widget.MenuPresenter
import widget.ScrollCallback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.datastore.preferences.core.Preferences

import androidx.lifecycle.viewmodel.CreationExtras
import edit.EmojiEditHelper
import emoji.EmojiEditableFactory
import emoji.EmojiKeyListener
import emoji.EmojiTextWatcher
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.core.util.Preconditions
import transform.UpdateTransform
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoadCallback
import text.TextSource
import json.StringTextSource
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as ResultCallback

class AppAdapter : DataStore<Preferences>, MetadataLoader, ResultCallback, ScrollCallback, MenuPresenterCallback, MenuItemHoverListener {

    /**
     * The only instance state. Its runtime type, fixed by the constructor, decides which of the
     * methods below can run.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Backs addItem and addAll. The capacity is only the list's starting capacity, not a limit.
     */
    constructor(capacity: Int) : super() {
        delegate = ArrayList<Any?>(capacity)
    }

    /**
     * With 20 the delegate becomes a second AppAdapter built with 9, which takes the else branch,
     * so the result is adapter to adapter to EmojiEditHelper. setEnabled relies on exactly this
     * two-level nesting. Any other value puts the helper in the delegate directly.
     */
    constructor(editText: CompatEditText, testEditText: Int) : super() {
        delegate = when (testEditText) {
            20 -> AppAdapter(editText, 9)
            else -> {
                EmojiEditHelper().apply {
                    editView = editText
                    // The watcher is registered on the text, so later edits pass through it.
                    watcher = EmojiTextWatcher(editText).also { editText.addTextChangedListener(it) }
                    // Checked once without the lock so an existing factory costs nothing. It is
                    // checked again inside the lock so that only one thread creates it.
                    if (EmojiEditableFactory.instance == null) {
                        val lock = EmojiEditableFactory.LOCK
                        synchronized(lock) {
                            if (EmojiEditableFactory.instance == null) {
                                val factory = EmojiEditableFactory()
                                try {
                                    // Loading with initialize set to false looks the class up
                                    // without running its static initializer. Any failure is
                                    // swallowed and watcherClass keeps its old value.
                                    val clazz = Class.forName(
                                        "android.text.DynamicLayout\$ChangeWatcher",
                                        false,
                                        EmojiEditableFactory::class.java.classLoader,
                                    )
                                    EmojiEditableFactory.watcherClass = clazz
                                } catch (ignored: Throwable) {
                                }
                                // Published after the lookup attempt, whether it succeeded or not.
                                EmojiEditableFactory.instance = factory
                            }
                        }
                    }
                    // Every edit text set up through this branch shares this one factory instance.
                    editText.setEditableFactory(EmojiEditableFactory.instance)
                }
            }
        }
    }

    /**
     * With 6 the delegate is a state flow starting at UnInitialized, as getState and
     * setContextualActionsAllowed need. With 11 it is a copy-on-write list. Any other value gives
     * a counter at zero.
     */
    constructor(n: Int, testEditText: Boolean) : super() {
        delegate = when (n) {
            6 -> MutableStateFlow<Any?>(UnInitialized.INSTANCE)
            11 -> {
                val list = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
                list
            }

            else -> AtomicInteger(0)
        }
    }

    /**
     * Needed by getViewModel, which casts the delegate to this resolver.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) : super() {
        delegate = ViewModelResolver(store, factory, extras)
    }

    /**
     * Wraps a prepared object, such as a menu presenter, popup, data store, profile receiver, view
     * or text source, for the method that casts to it.
     */
    constructor(delegate: Any?) : super() {
        this.delegate = delegate
    }

    /**
     * The delegate stays null. Only hideKeyboard, restoreFocus and getTextBuffer handle that; they
     * do nothing or return null.
     */
    constructor() : super()

    /**
     * Needs the list built by the capacity constructor.
     */
    fun addItem(value: Any?) {
        (delegate as ArrayList<Any?>).add(value)
    }

    /**
     * Null does nothing. An empty array is skipped; a non-empty one grows the list once, then
     * appends in order. Collections and iterables are appended in order, and an iterator is
     * drained. Anything else, a Map or an Int for example, throws UnsupportedOperationException.
     */
    fun addAll(itemsToAdd: Any?) {
        if (itemsToAdd == null) return
        val list = delegate as ArrayList<Any?>
        when (itemsToAdd) {
            is Array<*> -> {
                if (itemsToAdd.isNotEmpty()) {
                    list.ensureCapacity(list.size + itemsToAdd.size)
                    list.addAll(listOf(*itemsToAdd))
                }
            }

            is Collection<*> -> list.addAll(itemsToAdd)
            is Iterable<*> -> list.addAll(itemsToAdd)
            is Iterator<*> -> {
                itemsToAdd.forEach { list.add(it) }
            }

            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${itemsToAdd::class.java}",
            )
        }
    }

    /**
     * A submenu change closes the whole chain up to its root menu before the presenter's own
     * callback, if any, is told.
     */
    override fun onStateChanged(changingFragment: MenuModel?, testEditText: Boolean) {
        if (changingFragment is SubMenu) {
            changingFragment.parentMenu.getRootMenu().close(false)
        }
        val nonConfig = (delegate as MenuPresenter).callback
        if (nonConfig != null) {
            nonConfig.onStateChanged(changingFragment, testEditText)
        }
    }

    /**
     * Returns false for the presenter's root menu. Any other menu must be a SubMenu or the cast
     * throws. The answer then comes from the presenter's callback, or false when there is none.
     */
    override fun isRemovable(f: MenuModel?): Boolean {
        val presenter = delegate as MenuPresenter
        val newState = presenter.menu
        if (f === newState) return false
        // an opened submenu must carry its item
        (f as SubMenu).item
        val showAllListeners = presenter.callback
        return showAllListeners?.isRemovable(f) ?: false
    }

    /**
     * First drops every pending callback on the handler, since a null token matches all of them.
     * It then searches showingMenus for newStates and returns if it is absent. For example, with
     * [A, B, C] and B, the index is 1 and the next entry is C; with C it is 2 and the next is
     * null. The step is posted 200 ms ahead with the menu as its token, so cancelPending can
     * remove it.
     */
    override fun postDelayedStep(newStates: MenuModel?, changingFragment: MenuItemModel?) {
        val popup = delegate as CascadingPopup
        val animatingAway = popup.handler
        animatingAway.removeCallbacksAndMessages(null as Any?)
        val list = popup.showingMenus
        val inner = list.size
        var index = 0
        while (true) {
            if (index >= inner) {
                index = -1
                break
            }
            val it = list[index] as MenuInfo
            val info = it.menu
            val elem = info
            if (newStates === elem) break
            ++index
        }
        if (index == -1) return

        val next = index + 1
        val nextIt: MenuInfo? = if (next < list.size) list[next] as MenuInfo else null

        val runnable = E_2(this, nextIt, changingFragment, newStates)
        animatingAway.postAtTime(runnable, newStates, SystemClock.uptimeMillis() + 200)
    }

    /**
     * Removes only callbacks posted with this menu as token, so steps queued for other menus stay.
     */
    override fun cancelPending(newState: MenuModel?, changingFragment: MenuItemModel?) {
        val popup = delegate as CascadingPopup
        popup.handler.removeCallbacksAndMessages(newState)
    }

    /**
     * The transform is wrapped in UpdateTransform, and the wrapped form is what reaches the
     * underlying store.
     */
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        val wrapped = UpdateTransform(transform, null)
        return (delegate as DataStore<Preferences>).updateData(wrapped)
    }

    override val data: Flow<Preferences> get() = (delegate as DataStore<Preferences>).data

    /**
     * Each call builds a new executor with no core threads, at most one thread and an unbounded
     * queue. Tasks therefore run one at a time, and the idle thread ends after 15 seconds. The
     * executor is handed to the task along with the callback.
     */
    override fun load(loadCallback: LoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val executor = ThreadPoolExecutor(
            0,
            1,
            15,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(MetadataLoadTask(this, loadCallback, executor))
    }

    /**
     * Codes without a name, 9 among them, map to an empty string. Only 6, 7 and 8 are logged as
     * errors, and for those resultData must be a Throwable or null or the cast throws. Every code,
     * logged or not, is stored on the receiver.
     */
    override fun onResultReceived(resultCode: Int, resultData: Any?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, resultData as Throwable?)
        }
        (delegate as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Left empty; only result codes are acted on.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    override fun onCountChanged(position: Int) {}

    override fun onScrolled(yOffset: Int, frac: Float) {}

    override fun onResultCodeChanged(i: Int) {}

    /**
     * Builds the view-model key from a Kotlin-style class name. Local and anonymous classes, and
     * classes with no canonical name, throw IllegalArgumentException. A primitive array takes its
     * component's mapped name plus Array: if int maps to kotlin.Int, int[] gives kotlin.IntArray.
     * Object arrays all share kotlin.Array. Other classes use the mapped name when one exists,
     * otherwise the Java canonical name. The same class therefore always yields the same key.
     */
    fun getViewModel(modelClass: ClassReference): ViewModel {
        val viewModelClass = modelClass.jClass
        val canonicalName: String?
        if (viewModelClass.isAnonymousClass || viewModelClass.isLocalClass) {
            canonicalName = null
        } else {
            val primitives = ClassReference.classFqNames
            canonicalName = if (viewModelClass.isArray) {
                val componentType = viewModelClass.componentType
                (if (componentType.isPrimitive) {
                    primitives[componentType.name]?.plus("Array")
                } else {
                    null
                }) ?: "kotlin.Array"
            } else {
                val viewModelCanonicalName = primitives[viewModelClass.name]
                viewModelCanonicalName ?: viewModelClass.canonicalName
            }
        }
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return (delegate as ViewModelResolver).getViewModel(modelClass, key)
    }

    /**
     * Throws if the delegate is not a state flow or its value is not a State.
     */
    fun getState(): State = (delegate as MutableStateFlow<*>).value as State

    /**
     * The parameter hides the field, so the field is not used here. Numeric listeners and
     * listeners that are already wrapped are returned as they are, so wrapping never stacks. Null
     * stays null.
     */
    fun wrapKeyListener(delegate: KeyListener?): KeyListener? {
        return when {
            delegate is NumberKeyListener -> delegate
            delegate is EmojiKeyListener -> delegate
            delegate == null -> null
            else -> EmojiKeyListener(delegate)
        }
    }

    /**
     * Gives the live builder, not a copy, and only for a StringTextSource whose buffer is
     * non-empty. An empty buffer, another source type or a null delegate all give null.
     */
    fun getTextBuffer(): StringBuilder? {
        val source = delegate as TextSource?
        return when {
            source is StringTextSource -> source.buffer.builder.takeIf { it.isNotEmpty() }
            else -> null
        }
    }

    /**
     * With no view this does nothing. The view's window token is required to close the soft
     * keyboard for that window.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        view?.let { editorView ->
            val imm =
                editorView.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(editorView.windowToken, 0)
        }
    }

    /**
     * Needs the nested delegate built by the constructor called with 20. Nothing happens unless
     * the flag actually changes. A pending init callback is removed under the write lock so it
     * cannot fire later. Enabling applies the current load state at once rather than waiting for
     * the next load.
     */
    fun setEnabled(testEditText: Boolean) {
        val helper = (delegate as AppAdapter).delegate as EmojiEditHelper
        val delegate = helper.watcher as EmojiTextWatcher
        if (delegate.enabled != testEditText) {
            if (delegate.initCallback != null) {
                EmojiSupport.get().run {
                    val listener = delegate.initCallback
                    Preconditions.checkNotNull(listener, "initCallback cannot be null")
                    val lock = initLock
                    lock.writeLock().lock()
                    try {
                        initCallbacks.remove(listener)
                    } finally {
                        lock.writeLock().unlock()
                    }
                }
            }
            delegate.enabled = testEditText
            if (testEditText) {
                val result = EmojiSupport.get().getLoadState()
                EmojiTextWatcher.applyLoadState(delegate.editText, result)
            }
        }
    }

    /**
     * An editor view, or one in edit mode, takes focus itself. Otherwise the root's focused view
     * is used, falling back to the content view. The action is posted only while that view has
     * window focus.
     */
    fun restoreFocus() {
        val editText = delegate as View? ?: return
        val focusedView = if (editText.isInEditMode || editText.onCheckIsTextEditor()) {
            editText.requestFocus()
            editText
        } else {
            editText.rootView.findFocus()
        }
        val contentView = focusedView ?: editText.rootView.findViewById<View>(android.R.id.content)
        if (contentView != null && contentView.hasWindowFocus()) {
            contentView.post(ViewAction(contentView, 4))
        }
    }

    // Replaces the cached state unless it is final or at least as new as the given one.
    fun setContextualActionsAllowed(newState: State) {
        // Runs a compare-and-set loop that retries whenever another thread changed the value
        // between the read and the write. Inside a do-while, continue jumps to the condition with
        // updated still equal to current, so the set writes the old value back and the loop ends.
        // Example: held Data version 3 with new version 3 keeps the old value, and new version 4
        // replaces it. ReadException and UnInitialized are always replaced. A State of any other
        // kind throws NoWhenBranchMatchedException.
        var flow: MutableStateFlow<Any?>
        var current: Any?
        var updated: State
        do {
            flow = delegate as MutableStateFlow<Any?>
            current = flow.value
            updated = current as State
            if (updated !is ReadException && updated != UnInitialized.INSTANCE) {
                if (updated !is Data) {
                    if (updated !is Final) {
                        throw NoBranchMatchedException()
                    }
                    continue
                }
                val previousState = updated.version
                if (newState.version <= previousState) {
                    continue
                }
            }
            updated = newState
        } while (!flow.compareAndSet(current, updated))
    }

    companion object {
        @JvmStatic
        fun createAllTables(db: SqlDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `content` TEXT NOT NULL, `isFromUser` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chatId` ON `messages` (`chatId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ai_models` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `fileName` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isLocalModel` INTEGER NOT NULL, `downloadProgress` INTEGER NOT NULL, `isDownloading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25813c4292279cd0ee168187b81696d8')")
        }

        @JvmStatic
        fun validateTables(db: SqlDatabase): ValidationResult {
            val _columnsChats = HashMap<String, Column>(4)
            _columnsChats["id"] = Column("id", "INTEGER", true, 1, null, 1)
            _columnsChats["title"] = Column("title", "TEXT", true, 0, null, 1)
            _columnsChats["createdAt"] = Column("createdAt", "INTEGER", true, 0, null, 1)
            _columnsChats["updatedAt"] = Column("updatedAt", "INTEGER", true, 0, null, 1)
            val _foreignKeysChats = HashSet<ForeignKey>(0)
            val _indicesChats = HashSet<Index>(0)
            val _infoChats = TableInfo(
                "chats",
                _columnsChats,
                _foreignKeysChats,
                _indicesChats,
            )
            val _existingChats = TableInfo.read(db, "chats")
            if (!_infoChats.equals(_existingChats)) {
                return ValidationResult(
                    false,
                    "chats(com.quarorio.xirea.data.model.Chat).\n" +
                            " Expected:\n" +
                            _infoChats +
                            "\n" +
                            " Found:\n" +
                            _existingChats,
                )
            }
            val _columnsMessages = HashMap<String, Column>(5)
            _columnsMessages["id"] = Column("id", "INTEGER", true, 1, null, 1)
            _columnsMessages["chatId"] = Column("chatId", "INTEGER", true, 0, null, 1)
            _columnsMessages["content"] = Column("content", "TEXT", true, 0, null, 1)
            _columnsMessages["isFromUser"] = Column(
                "isFromUser",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsMessages["timestamp"] = Column(
                "timestamp",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            val _foreignKeysMessages = HashSet<ForeignKey>(1)
            // Must match the CREATE statement: delete rule CASCADE, update rule NO ACTION, chatId
            // pointing at chats.id.
            _foreignKeysMessages.add(
                ForeignKey(
                    "chats",
                    "CASCADE",
                    "NO ACTION",
                    Arrays.asList("chatId"),
                    Arrays.asList("id"),
                ),
            )
            val _indicesMessages = HashSet<Index>(1)
            // Non-unique and ascending, the same as index_messages_chatId in createAllTables. Any
            // difference fails validation.
            _indicesMessages.add(
                Index(
                    "index_messages_chatId",
                    false,
                    Arrays.asList("chatId"),
                    Arrays.asList("ASC"),
                ),
            )
            val _infoMessages = TableInfo(
                "messages",
                _columnsMessages,
                _foreignKeysMessages,
                _indicesMessages,
            )
            val _existingMessages = TableInfo.read(db, "messages")
            if (!_infoMessages.equals(_existingMessages)) {
                return ValidationResult(
                    false,
                    "messages(com.quarorio.xirea.data.model.Message).\n" +
                            " Expected:\n" +
                            _infoMessages +
                            "\n" +
                            " Found:\n" +
                            _existingMessages,
                )
            }
            val _columnsAiModels = HashMap<String, Column>(11)
            _columnsAiModels["id"] = Column("id", "TEXT", true, 1, null, 1)
            _columnsAiModels["name"] = Column("name", "TEXT", true, 0, null, 1)
            _columnsAiModels["description"] = Column(
                "description",
                "TEXT",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["fileName"] = Column("fileName", "TEXT", true, 0, null, 1)
            _columnsAiModels["downloadUrl"] = Column(
                "downloadUrl",
                "TEXT",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["fileSize"] = Column(
                "fileSize",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["isDownloaded"] = Column(
                "isDownloaded",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["isLocalModel"] = Column(
                "isLocalModel",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["downloadProgress"] = Column(
                "downloadProgress",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["isDownloading"] = Column(
                "isDownloading",
                "INTEGER",
                true,
                0,
                null,
                1,
            )
            _columnsAiModels["version"] = Column("version", "TEXT", true, 0, null, 1)
            val _foreignKeysAiModels = HashSet<ForeignKey>(0)
            val _indicesAiModels = HashSet<Index>(0)
            val _infoAiModels = TableInfo(
                "ai_models",
                _columnsAiModels,
                _foreignKeysAiModels,
                _indicesAiModels,
            )
            val _existingAiModels = TableInfo.read(db, "ai_models")
            if (!_infoAiModels.equals(_existingAiModels)) {
                return ValidationResult(
                    false,
                    "ai_models(com.quarorio.xirea.data.model.AIModel).\n" +
                            " Expected:\n" +
                            _infoAiModels +
                            "\n" +
                            " Found:\n" +
                            _existingAiModels,
                )
            }
            return ValidationResult(true, null)
        }
    }
}
