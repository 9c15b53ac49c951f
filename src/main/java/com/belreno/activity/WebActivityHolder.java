package com.belreno.activity;

class WebActivityHolder {

    final WebActivity activity;

    WebActivityHolder(WebActivity activity) {
        this.activity = activity;
    }

}
