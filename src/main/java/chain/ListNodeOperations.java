package chain;

import delimiters.ChainNode;
import items.SentinelItem;
import nodes.ChainItem;
import nodes.ChainList;
import operations.NodeOperations;

public final class ListNodeOperations implements NodeOperations {
   @Override
   public final int canJoin(ChainNode opener, ChainNode closer) {
      // Joins only when both runs have level 2 or more, and then always takes exactly 2 from each;
      // 0 means no join.
      return opener.level >= 2 && closer.level >= 2 ? 2 : 0;
   }

   @Override
   public final char joinChar() {
      return '~';
   }

   @Override
   public final void join(ChainList start, ChainList end, int count) {
      ChainItem wrapper = new SentinelItem();
      ChainItem following;

      // Move every item between start and end into the wrapper
      for(ChainItem current = (ChainItem)start.head; current != null && current != end; current = following) {
         // The successor is read before absorb, so the walk follows the chain as it was before
         // current moved into the wrapper.
         following = (ChainItem)current.next;
         wrapper.absorb(current);
      }

      wrapper.finish();
      ChainItem first = (ChainItem)start.head;
      wrapper.next = first;
      if (first != null) {
         first.prev = wrapper;
      }

      wrapper.prev = start;
      start.head = wrapper;
      wrapper.link = (ChainItem)start.tail;
      // With no item after the wrapper, it becomes the last link of the tail item.
      if ((ChainItem)wrapper.next == null) {
         wrapper.link.lastLink = wrapper;
      }

   }

   @Override
   public final int joinPriority() {
      return 2;
   }

   @Override
   public final char fallbackChar() {
      return '~';
   }
}
