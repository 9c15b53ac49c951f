/*
 * Links a chat opener back to SplashTask so the splash activity is finished through owner.owner;
 * the result string is ignored.
 */
package com.belreno.activity;

class SplashTaskCallback implements ResultCallback {

    final SplashTask owner;



    SplashTaskCallback(SplashTask owner) {
        this.owner = owner;
    }



    /**
     * 回调方法，被调用时结束启动页面。
     * @param result 任务执行的结果。
     */
    @Override
    public void onResult(String result) {
        owner.owner.finish();
    }
}
