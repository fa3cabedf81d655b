// Stand-in for Bmob's UpdateListener (cn.bmob.v3.listener, not served): called on the main thread, e null on success.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface UpdateListener {
    void done(BmobException e);
}
