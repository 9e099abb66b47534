/*
 * Callback that reports the owner's item to its adapter's BaseItemList listener through
 * onItemChanged once CountParser calls onFinished.
 */
package app.list;

import app.ui.CountParser;

class DelayedCallback implements CountParser.Callback {
   final CheckClickListener owner;

   DelayedCallback(CheckClickListener owner) {
      this.owner = owner;
   }

   public void onFinished() {
      this.owner.adapter.listener.onItemChanged(this.owner.item);
   }
}
