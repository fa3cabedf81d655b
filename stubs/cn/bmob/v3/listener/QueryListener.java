// Stand-in for Bmob's QueryListener (cn.bmob.v3.listener, not served): called on the main thread with the result or the error.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface QueryListener<T> {
    void done(T result, BmobException e);
}
