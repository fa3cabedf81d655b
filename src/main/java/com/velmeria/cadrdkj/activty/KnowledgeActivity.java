/*
 * Shows a single-column list of eight fixed articles about CAD drawing under a titled top bar with
 * a back button. initViews first fills the articles field through loadArticles, then hands that
 * same list to a KnowledgeAdapter and attaches it to the RecyclerView. Tapping a row looks up the
 * article at that position in the adapter and opens WebActivity with its title and url.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.KnowledgeAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.entity.ArticleModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * 干货技巧
 */
public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created in initViews; the click handler reads items from it, so it must exist before any row
     * is tapped.
     */
    private KnowledgeAdapter articleAdapter;
    /**
     * Filled by loadArticles and then shared with the adapter, so list positions and article order
     * are the same.
     */
    private ArrayList<ArticleModel> articles = new ArrayList<ArticleModel>();

    /**
     * Builds eight ArticleModel objects in code, each with a title, des text, a cover image
     * address and a url that the tap handler opens. It appends them in order, article1 to
     * article8. The list is not cleared first, so a second call would append the same eight again.
     */
    private void loadArticles() {
        ArticleModel article1 = new ArticleModel();
        article1.title = "怎样用CAD绘制漂亮电气图?";
        article1.des = "线条采用多段线，线宽设为0.25。知道为什么？ISO在制图标准中规定，所有的图符都必须是2.5的倍数。这里的倍数可以是整数，也可以是小数，例如0.5、0.2、0.1等等。所以我绘图时将多段线的线宽设为0.25";
        article1.cover = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2077373210,4166562004&fm=26&gp=0.jpg";
        article1.url = "https://mp.weixin.qq.com/s/TyoJSms8Y5YtDJH97hxWWw";
        ArticleModel article2 = new ArticleModel();
        article2.title = "CAD入门教程，给需要的人";
        article2.des = "CAD是一款功能强大的绘图软件，如果把它学好了，找到的工作工资也是不会低的，但是从未接触过CAD的朋友想学习这个软件，一开始也是很困难的，但是想学就必须下苦工，因此小编为大家整理了CAD的入门教程，想学CAD的朋友赶紧来看看吧！";
        article2.cover = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3034370146,742839971&fm=26&gp=0.jpg";
        article2.url = "https://mp.weixin.qq.com/s/QF7acUAUwDj2_rux0HmMYw";
        ArticleModel article3 = new ArticleModel();
        article3.title = "CAD干货！";
        article3.des = "AutoCAD尽管有强大的图形功能，但表格处理功能相对较弱，而在实际工作中，往往需要在AutoCAD中制作各种表格，如工程数量表等，如何高效制作表格，是一个很实用的问题。";
        article3.cover = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1206664091,2468484508&fm=26&gp=0.jpg";
        article3.url = "https://mp.weixin.qq.com/s/CMQTTxuh69Myzf1paj5EYw";

        ArticleModel article4 = new ArticleModel();
        article4.title = "CAD制图中的那些简化画法，太实用了！";
        article4.des = "当物体具有若干相同结构（齿、槽等），并按一定规律分布时，只需画出几个完整的结构，其余用细实线连接，并注明结构的总数。";
        article4.cover = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fq_70%2Cc_zoom%2Cw_640%2Fimages%2F20180926%2Fa932dac273a543db9d82ea73965aa565.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613723433&t=5fbd5a1a97f64db7fc0608637becd1f4";
        article4.url = "https://mp.weixin.qq.com/s/gTLXuOGO0xoAllORDZXBYQ";

        ArticleModel article5 = new ArticleModel();
        article5.title = "CAD知识汇总，满满的干货！";
        article5.des = "今个儿给大家一些干货，学习CAD的小伙伴们注意啦，AutoCAD快捷键大全及功能精解来了。";
        article5.cover = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1833408448,2166682527&fm=11&gp=0.jpg";
        article5.url = "https://mp.weixin.qq.com/s/nZ700a8LOAYtuzRoh1yqDw";

        ArticleModel article6 = new ArticleModel();
        article6.title = "CAD制图规范及基本技巧";
        article6.des = "图纸封皮须注明工程名称、图纸类别（施工图、竣工图、方案图）、制图日期。图纸说明须对工程进一步说明工程概况、工程名称、建设单位、施工单位、设计单位或建筑设计单位等。";
        article6.cover = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1388446274,756413599&fm=26&gp=0.jpg";
        article6.url = "https://mp.weixin.qq.com/s/6dgWHj9-G1rEd2XaWE0Zyw";

        ArticleModel article7 = new ArticleModel();
        article7.title = "CAD入门，学好这15个命令就够了！";
        article7.des = "CAD是由很多命令组成，命令的执行方式多种多样，基本上有两种，一种是先输入命令（或选择命令按钮）再执行操作，另外一种是先选择，然后在执行命令。有许多命令这两种操作都是可以的。";
        article7.cover = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1510119680,740007239&fm=26&gp=0.jpg";
        article7.url = "https://mp.weixin.qq.com/s/ze-XjQfqJ0ug7DZn7bHeEw";

        ArticleModel article8 = new ArticleModel();
        article8.title = "CAD制图口诀，一人一份，背下来！";
        article8.des = "还记得上小学时的乘法口诀、加法口诀吗？其实CAD也有口诀，你知道吗？";
        article8.cover = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2864346852,3081800067&fm=26&gp=0.jpg";
        article8.url = "https://mp.weixin.qq.com/s/8fcaK2QwM4GktImPZeXixA";

        // The add order fixes the row order: position 0 is article1 and position 7 is article8.
        articles.add(article1);
        articles.add(article2);
        articles.add(article3);
        articles.add(article4);
        articles.add(article5);
        articles.add(article6);
        articles.add(article7);
        articles.add(article8);
    }

    /**
     * Back button handler; finish returns to the previous screen.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topBar.setTitle("干货技巧");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClicked(view));

        // Runs before the adapter is built, so the list already holds all eight articles when the
        // adapter receives it.
        loadArticles();
        // A grid with a span count of 1 lays rows out one per line, like a vertical list.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        articleAdapter = new KnowledgeAdapter(articles);
        // 文章点击
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the tapped row's index, so for example 2 gives article3. That
                // article's title and url are then passed to WebActivity.start.
                ArticleModel article = articleAdapter.getItem(position);
                WebActivity.start(context, article.title, article.url);
            }
        });
        list.setAdapter(articleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjecttest_ui;
    }

}
