/*
 * Supplies the scheduler from RxSchedulers.getScheduler() each time getResult is called.
 */
package app.ui;

import app.model.task.ResultProvider;

import reactive.core.Scheduler;

import schedulers.RxSchedulers;

public class ServiceProvider implements ResultProvider {

  @Override
  public Scheduler getResult() {
    return RxSchedulers.getScheduler();
  }

}
