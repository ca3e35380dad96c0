/*
 * Double-tilde strikethrough for a commonmark parser: the parser pairs tilde runs through this
 * processor, and process gathers the nodes between a matched pair under one Strikethrough node.
 */
package chain;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

public final class ListNodeOperations implements DelimiterProcessor {
   @Override
   public final int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
      // A pair matches only when both runs hold at least two tildes, and exactly two are consumed
      // from each side. For "~~~a~~~" that leaves one tilde on each side as plain text, while a
      // run of "~" returns 0, so the two runs do not pair.
      return opener.length() >= 2 && closer.length() >= 2 ? 2 : 0;
   }

   @Override
   public final char getClosingCharacter() {
      return '~';
   }

   @Override
   public final void process(Text start, Text end, int count) {
      Node wrapper = new Strikethrough();
      Node following;

      // Move every item between start and end into the wrapper
      for(Node current = start.getNext(); current != null && current != end; current = following) {
         // appendChild detaches the node from its old place, so the next sibling must be read
         // first or the walk would follow the wrapper's child list.
         following = current.getNext();
         wrapper.appendChild(current);
      }

      // The wrapper takes the place the moved nodes left, right after the opening delimiter.
      start.insertAfter(wrapper);


   }

   @Override
   public final int getMinLength() {
      return 2;
   }

   @Override
   public final char getOpeningCharacter() {
      return '~';
   }
}
