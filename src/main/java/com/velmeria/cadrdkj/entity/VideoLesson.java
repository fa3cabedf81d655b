/*
 * Holds a video lesson as six strings, plus three static factories that each build a fixed,
 * freshly allocated list of lessons. Each factory fills a different subset of fields, so consumers
 * of a given list must tolerate null for the fields that list leaves unset. Implementing
 * Serializable lets a whole lesson, whose fields are all strings, be written as one value, for
 * example as an Intent extra.
 */
package com.velmeria.cadrdkj.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable bean with no constructor arguments; every field starts null until a setter fills
 * it.
 */
public class VideoLesson implements Serializable {
    private String lessonName;
    private String des;
    private String type1;
    private String type2;
    /**
     * Despite the inline note, every value the factories set here is a relative path made of
     * segments separated by slashes, not a full server address.
     */
    private String tag;//视频服务器地址
    /**
     * Only getLesson3 sets this; it holds an absolute image URL.
     */
    private String cover;//封面

    /**
     * Builds three lessons that have only a name and a tag set; des, type1, type2 and cover stay
     * null. Every call returns new objects in a new ArrayList, so callers may modify the result
     * without affecting later calls.
     */
    public static List<VideoLesson> getLesson1(){
        VideoLesson lesson1=new VideoLesson();
        lesson1.setLessonName("经典课题");
        lesson1.setTag("video/教师资格证/面试");

        VideoLesson lesson2=new VideoLesson();
        lesson2.setLessonName("名师讲解");
        lesson2.setTag("video/教师资格证/名师备考指导课");


        VideoLesson lesson3=new VideoLesson();
        lesson3.setLessonName("考前押题");
        lesson3.setTag("video/教师资格证/押题");

        List<VideoLesson> lessons=new ArrayList<>();
        lessons.add(lesson1);
        lessons.add(lesson2);
        lessons.add(lesson3);
        return lessons;
    }


    /**
     * Builds nine lessons with name, des, type1, type2 and tag set but no cover, so a list bound
     * to this data must supply its own image. The order of the add calls below is the order the
     * lessons appear in.
     */
    public static List<VideoLesson> getLesson2(){
        VideoLesson lesson1=new VideoLesson();
        lesson1.setLessonName("中小学英语");
        lesson1.setDes("面试试讲技巧");
        lesson1.setType1("备考无忧");
        lesson1.setType2("全面解读");
        lesson1.setTag("video/教师资格证/中小学英语");

        VideoLesson lesson2=new VideoLesson();
        lesson2.setLessonName("小学美术");
        lesson2.setDes("面试试讲技巧");
        lesson2.setType1("精品课程");
        lesson2.setType2("方案解读");
        lesson2.setTag("video/教师资格证/小学美术");


        VideoLesson lesson3=new VideoLesson();
        lesson3.setLessonName("小学语文");
        lesson3.setDes("重点知识积累");
        lesson3.setType1("重点知识");
        lesson3.setType2("分析讲解");
        lesson3.setTag("video/教师资格证/小学语文");

        VideoLesson lesson4=new VideoLesson();
        lesson4.setLessonName("高中地理");
        lesson4.setDes("讲解指导，高效备考");
        lesson4.setType1("重点知识");
        lesson4.setType2("分析讲解");
        lesson4.setTag("video/教师资格证/高中地理");

        VideoLesson lesson5=new VideoLesson();
        lesson5.setLessonName("高中政治");
        lesson5.setDes("内含专业教学，高效学习");
        lesson5.setType1("重点知识");
        lesson5.setType2("分析讲解");
        lesson5.setTag("video/教师资格证/高中政治");

        VideoLesson lesson6=new VideoLesson();
        lesson6.setLessonName("高中数学");
        lesson6.setDes("题目分析讲解");
        lesson6.setType1("重点知识");
        lesson6.setType2("分析讲解");
        lesson6.setTag("video/教师资格证/高中数学");

        VideoLesson lesson7=new VideoLesson();
        lesson7.setLessonName("高中英语");
        lesson7.setDes("题目分析讲解");
        lesson7.setType1("重点知识");
        lesson7.setType2("分析讲解");
        lesson7.setTag("video/教师资格证/高中英语");

        VideoLesson lesson8=new VideoLesson();
        lesson8.setLessonName("小学数学");
        lesson8.setDes("题目分析讲解");
        lesson8.setType1("重点知识");
        lesson8.setType2("分析讲解");
        lesson8.setTag("video/教师资格证/小学数学");

        VideoLesson lesson9=new VideoLesson();
        lesson9.setLessonName("小学体育");
        lesson9.setDes("题目分析讲解");
        lesson9.setType1("重点知识");
        lesson9.setType2("分析讲解");
        lesson9.setTag("video/教师资格证/小学体育");

        List<VideoLesson> lessons=new ArrayList<>();
        lessons.add(lesson1);
        lessons.add(lesson2);
        lessons.add(lesson3);
        lessons.add(lesson4);
        lessons.add(lesson5);
        lessons.add(lesson6);
        lessons.add(lesson7);
        lessons.add(lesson8);
        lessons.add(lesson9);
        return lessons;
    }

    /**
     * Builds five lessons with name, des, tag and a remote cover URL set; type1 and type2 stay
     * null here.
     */
    public static List<VideoLesson> getLesson3(){
        VideoLesson lesson1=new VideoLesson();
        lesson1.setLessonName("教育知识与能力");
        lesson1.setDes("如何把握重点");
        lesson1.setTag("video/教师资格证/教育知识与能力");


        // The cover is a remote image URL, unlike the tag, which is a relative path.
        lesson1.setCover("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=808817743,1371296475&fm=26&gp=0.jpg");

        VideoLesson lesson2=new VideoLesson();
        lesson2.setLessonName("中学生学习心理");
        lesson2.setDes("心理建设");
        lesson2.setTag("video/教师资格证/中学生学习心理");
        lesson2.setCover("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2290547918,619509875&fm=26&gp=0.jpg");



        VideoLesson lesson3=new VideoLesson();
        lesson3.setLessonName("中学德育");
        lesson3.setDes("如何把握重点");
        lesson3.setTag("video/教师资格证/中学德育");

        lesson3.setCover("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1848301680,886071053&fm=26&gp=0.jpg");

        VideoLesson lesson4=new VideoLesson();
        lesson4.setLessonName("职业理念和教育法规");
        lesson4.setDes("讲解指导，高效备考");
        lesson4.setTag("video/教师资格证/职业理念和教育法规");

        lesson4.setCover("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2211793239,3009173061&fm=26&gp=0.jpg");


        VideoLesson lesson5=new VideoLesson();
        lesson5.setLessonName("综合知识");
        lesson5.setDes("重点知识积累");
        lesson5.setTag("video/教师资格证/综合知识");

        lesson5.setCover("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=229798240,319918171&fm=26&gp=0.jpg");



        // List order follows the add calls, lesson1 through lesson5.
        List<VideoLesson> lessons=new ArrayList<>();
        lessons.add(lesson1);
        lessons.add(lesson2);
        lessons.add(lesson3);
        lessons.add(lesson4);
        lessons.add(lesson5);

        return lessons;
    }

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTag() {
        return tag;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }
}
