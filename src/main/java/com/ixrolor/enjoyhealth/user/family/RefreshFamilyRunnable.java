/*
 * Posted by SyncFamilyTask three seconds after a refresh starts: re-enables the list that task
 * disabled, ends its refresh state, reloads it, and rebuilds initials only for a non-empty member
 * list.
 */
package com.ixrolor.enjoyhealth.user.family;

final class RefreshFamilyRunnable implements Runnable {
  final SyncFamilyTask task;
  
  RefreshFamilyRunnable(SyncFamilyTask syncFamilyTask)
  {
      this.task = syncFamilyTask;
  }
  
  public final void run()
  {
      this.task.activity.myList.setEnabled(true);
      this.task.activity.myList.finishRefresh();
      this.task.activity.refreshList();
      if ((this.task.activity.members == null) || (this.task.activity.members.size() == 0)) {
          return;
      }
      this.task.activity.fillInitials(this.task.activity.members);
  }
}
