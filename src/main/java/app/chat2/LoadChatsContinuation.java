/*
 * Holds the suspended state of a ChatSummaryCollector.mapChatsWithLastMessage call so the
 * coroutine can resume it later. On resume, invokeSuspend records the result, flags the resumption
 * and calls the function again with this object as its continuation.
 */
package app.chat2;

import app.chat.ChatSummaryCollector;

import com.quarorio.xirea.data.model.Chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class LoadChatsContinuation extends ContinuationImpl {
    public final ChatSummaryCollector repository;
    public ChatViewModel viewModel;
    public Collection pendingChats;
    public ChatSummaryCollector source;
    public Collection chats;
    public Iterator chatIterator;
    public Chat chat;
    public Object result;
    public int stateFlags;

    public LoadChatsContinuation(ChatSummaryCollector repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed and re-enter the suspending function
        this.stateFlags |= 0x80000000;
        // Re-entry passes null as the first argument, so any input the call needs must come from
        // this continuation's fields.
        return repository.mapChatsWithLastMessage(null, this);
    }
}
