package com.dtk.lib_base.entity;

// Posted on EventBus when the user signs in or out
public class LoginPoster {
}
