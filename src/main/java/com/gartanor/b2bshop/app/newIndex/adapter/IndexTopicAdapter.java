/*
 * Turns the index page's module list into rows of a ListView, one row per LModulesBean.
 * getItemViewType maps each module's server type code to a row type. getView inflates the matching
 * layout into a fresh TopicHolder and then calls setTopicImages. setTopicImages loads the module's
 * dataset pictures into whichever image slots that layout has, and stores each entry's link as the
 * slot's view tag. The module list is shared with the caller, and the Context given to the
 * constructor must be an Activity.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicDetailBean;
import com.gartanor.b2bshop.framwork.utils.AppUtil;
import com.gartanor.b2bshop.framwork.utils.Dip2PxUtils;
import com.gartanor.b2bshop.framwork.views.TopicImageView;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

import java.util.ArrayList;
import java.util.List;

public class IndexTopicAdapter extends BaseAdapter {
    /**
     * Set once in the constructor from the screen width; no other method shown reads it.
     */
    private int imageWidth;
    private int screenWidth;
    private Context mContext;
    /**
     * Replaced by the constructor argument, which is held by reference, so later edits to the
     * caller's list show up in getCount and getView.
     */
    private List<IndexTopicDetailBean.LModulesBean> topics = new ArrayList<>();

    /**
     * Row types returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1 for
     * the ListView's view recycling.
     */
    private static final int TYPE_ADV = 0;
    private static final int TYPE_TOPIC1 = 1;
    private static final int TYPE_TOPIC2 = 2;
    private static final int TYPE_TOPIC3 = 3;
    private static final int TYPE_TOPIC4 = 4;
    private static final int TYPE_TOPIC5 = 5;
    private static final int TYPE_BOTTOM = 6;


    private static final int TYPE_NAV = 7;


    private LinearLayout.LayoutParams productLayoutParams;
    private LayoutInflater inflater;

    /**
     * Expects an Activity; the casts below throw ClassCastException for any other Context.
     */
    public IndexTopicAdapter(Context mContext, List<IndexTopicDetailBean.LModulesBean> topics) {
        productLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        productLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.mContext = mContext;
        this.topics = topics;
        screenWidth = AppUtil.getScreenWidth((Activity) mContext).x;
        // Java precedence halves only the padding: with a 1080 px screen and dpToPx returning 135,
        // this is 1080 - 67 = 1013.
        imageWidth = screenWidth - Dip2PxUtils.dpToPx(mContext, 45.0F) / 2;
        inflater = ((Activity) mContext).getLayoutInflater();
    }


    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Server codes 20 to 24 select TYPE_TOPIC1 to TYPE_TOPIC5 in order, and 9 selects
        // TYPE_ADV. For example, code 22 gives TYPE_TOPIC3, the six-slot index_topic3 layout.
        int type = topics.get(position).getType();
        if (type == 20) {
            return TYPE_TOPIC1;
        } else if (type == 21) {
            return TYPE_TOPIC2;
        } else if (type == 22) {
            return TYPE_TOPIC3;
        } else if (type == 23) {
            return TYPE_TOPIC4;
        } else if (type == 24) {
            return TYPE_TOPIC5;
        } else if (type == 9) {
            return TYPE_ADV;
        }
        // Any other code, including unknown ones, falls through to the empty bottom row.
        return TYPE_BOTTOM;
    }

    @Override
    public int getViewTypeCount() {
        // Returns 7, covering the values 0 to 6 that getItemViewType can return.
        return TYPE_BOTTOM + 1;
    }

    @Override
    public IndexTopicDetailBean.LModulesBean getItem(int position) {
        // Returns null at or past the end; a negative position still reaches List.get and throws.
        if (position < topics.size()) {
            return topics.get(position);
        }
        return null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row type chooses both the layout and which holder fields get filled.
        int type = getItemViewType(position);
        IndexTopicAdapter.TopicHolder topicHolder = null;
        View view = convertView;
        // A holder taken from a recycled view is replaced in every branch of the switch below, so
        // each call builds a new view.
        if (convertView != null) {
            topicHolder = (IndexTopicAdapter.TopicHolder) convertView.getTag();
        }
        // TYPE_ADV and TYPE_BOTTOM have no layout; they get an empty view with an empty holder.
        switch (type) {
            // Title plus four slots; topicImgView5 to topicImgView8 stay null, so setTopicImages
            // skips dataset entries 5 and beyond.
            case TYPE_TOPIC1:
                topicHolder = new TopicHolder();
                view = inflater.inflate(R.layout.index_topic1, null);
                topicHolder.titleImgView = (ImageView) view.findViewById(R.id.titleImgView);
                topicHolder.topicImgView1 = (TopicImageView) view.findViewById(R.id.topicImgView1);
                topicHolder.topicImgView2 = (TopicImageView) view.findViewById(R.id.topicImgView2);
                topicHolder.topicImgView3 = (TopicImageView) view.findViewById(R.id.topicImgView3);
                topicHolder.topicImgView4 = (TopicImageView) view.findViewById(R.id.topicImgView4);
                view.setTag(topicHolder);
                break;
            // Title plus six slots.
            case TYPE_TOPIC2:
                topicHolder = new TopicHolder();
                view = inflater.inflate(R.layout.index_topic2, null);
                topicHolder.titleImgView = (ImageView) view.findViewById(R.id.titleImgView);
                topicHolder.topicImgView1 = (TopicImageView) view.findViewById(R.id.topicImgView1);
                topicHolder.topicImgView2 = (TopicImageView) view.findViewById(R.id.topicImgView2);
                topicHolder.topicImgView3 = (TopicImageView) view.findViewById(R.id.topicImgView3);
                topicHolder.topicImgView4 = (TopicImageView) view.findViewById(R.id.topicImgView4);
                topicHolder.topicImgView5 = (TopicImageView) view.findViewById(R.id.topicImgView5);
                topicHolder.topicImgView6 = (TopicImageView) view.findViewById(R.id.topicImgView6);
                view.setTag(topicHolder);
                break;
            case TYPE_TOPIC3:
                topicHolder = new TopicHolder();
                view = inflater.inflate(R.layout.index_topic3, null);
                topicHolder.titleImgView = (ImageView) view.findViewById(R.id.titleImgView);
                topicHolder.topicImgView1 = (TopicImageView) view.findViewById(R.id.topicImgView1);
                topicHolder.topicImgView2 = (TopicImageView) view.findViewById(R.id.topicImgView2);
                topicHolder.topicImgView3 = (TopicImageView) view.findViewById(R.id.topicImgView3);
                topicHolder.topicImgView4 = (TopicImageView) view.findViewById(R.id.topicImgView4);
                topicHolder.topicImgView5 = (TopicImageView) view.findViewById(R.id.topicImgView5);
                topicHolder.topicImgView6 = (TopicImageView) view.findViewById(R.id.topicImgView6);
                view.setTag(topicHolder);
                break;
            // Title plus all eight slots, the largest layout.
            case TYPE_TOPIC4:
                topicHolder = new TopicHolder();
                view = inflater.inflate(R.layout.index_topic4, null);
                topicHolder.titleImgView = (ImageView) view.findViewById(R.id.titleImgView);
                topicHolder.topicImgView1 = (TopicImageView) view.findViewById(R.id.topicImgView1);
                topicHolder.topicImgView2 = (TopicImageView) view.findViewById(R.id.topicImgView2);
                topicHolder.topicImgView3 = (TopicImageView) view.findViewById(R.id.topicImgView3);
                topicHolder.topicImgView4 = (TopicImageView) view.findViewById(R.id.topicImgView4);
                topicHolder.topicImgView5 = (TopicImageView) view.findViewById(R.id.topicImgView5);
                topicHolder.topicImgView6 = (TopicImageView) view.findViewById(R.id.topicImgView6);
                topicHolder.topicImgView7 = (TopicImageView) view.findViewById(R.id.topicImgView7);
                topicHolder.topicImgView8 = (TopicImageView) view.findViewById(R.id.topicImgView8);

                view.setTag(topicHolder);
                break;
            // No title view and a single slot, so setTopicImages takes its type-24 branch.
            case TYPE_TOPIC5:
                topicHolder = new TopicHolder();
                view = inflater.inflate(R.layout.index_topic5, null);
                topicHolder.topicImgView1 = (TopicImageView) view.findViewById(R.id.topicImgView1);
                view.setTag(topicHolder);
                break;
            default:
                topicHolder = new TopicHolder();
                view = new View(mContext);
                view.setTag(topicHolder);
                break;
        }
        // Position is always below getCount here, so the module is not null.
        IndexTopicDetailBean.LModulesBean topic = getItem(position);
        setTopicImages(topic, topicHolder);
        return view;
    }

    // The first dataset entry is the title image; the rest fill the topic slots in order.
    void setTopicImages(IndexTopicDetailBean.LModulesBean topic, TopicHolder topicHolder) {
        // A layout with a title slot puts dataset entry 0 there; one without it (only TYPE_TOPIC5
        // and the empty rows) takes the else branch.
        if (topicHolder.titleImgView != null) {
            // The title is loaded only when there are at least two entries; a one-entry dataset
            // leaves the title on whatever the layout shows.
            if (topic.getContent().getDataset().size() > 1) {
                if (topicHolder.titleImgView != null) {
                    PhotoHelper.getInstance().
                            loadUrlOrPathIsExistUrl(mContext,
                                    topic.getContent().getDataset().get(0).getPic(),
                                    topicHolder.titleImgView, R.drawable.default_pic);
                }
            }
        } else {
            // For code 24 with exactly one entry, entry 0 fills slot 1 and the loop below does
            // nothing. With two or more entries, entry 0 is skipped and entry 1 fills slot 1.
            if (topic.getType() == 24 && topic.getContent().getDataset().size() == 1) {
                if (topicHolder.topicImgView1 != null) {
                    PhotoHelper.getInstance().
                            loadUrlOrPathIsExistUrl(mContext,
                                    topic.getContent().getDataset().get(0).getPic(),
                                    topicHolder.topicImgView1, R.drawable.default_pic);
                    topicHolder.topicImgView1.setTag(topic.getContent().getDataset().get(0).getLink());
                }
            }
        }

        // Entry i goes to slot i; for example, a TYPE_TOPIC2 module with 5 entries fills slots 1
        // to 4 from entries 1 to 4, leaving slots 5 and 6 untouched.
        for (int i = 1; i < topic.getContent().getDataset().size(); i++) {
            // A slot whose field is null in this holder is skipped, so extra entries never throw.
            switch (i - 1) {
                case 0:
                    if (topicHolder.topicImgView1 != null) {
                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView1, R.drawable.default_pic);
                        topicHolder.topicImgView1.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 1:
                    if (topicHolder.topicImgView2 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView2, R.drawable.default_pic);
                        topicHolder.topicImgView2.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 2:
                    if (topicHolder.topicImgView3 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView3, R.drawable.default_pic);
                        topicHolder.topicImgView3.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 3:
                    if (topicHolder.topicImgView4 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView4, R.drawable.default_pic);
                        topicHolder.topicImgView4.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 4:
                    if (topicHolder.topicImgView5 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView5, R.drawable.default_pic);
                        topicHolder.topicImgView5.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 5:
                    if (topicHolder.topicImgView6 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView6, R.drawable.default_pic);
                        topicHolder.topicImgView6.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                case 6:
                    if (topicHolder.topicImgView7 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView7, R.drawable.default_pic);
                        topicHolder.topicImgView7.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
                // Slot 8 is the last; entries at index 9 or higher match no case and are ignored.
                case 7:
                    if (topicHolder.topicImgView8 != null) {

                        PhotoHelper.getInstance().
                                loadUrlOrPathIsExistUrl(mContext,
                                        topic.getContent().getDataset().get(i).getPic(),
                                        topicHolder.topicImgView8, R.drawable.default_pic);
                        topicHolder.topicImgView8.setTag(topic.getContent().getDataset().get(i).getLink());
                    }
                    break;
            }
        }

    }

    /**
     * Built anew for every row; each field is set only if its layout has that id, and a null field
     * tells setTopicImages to skip that slot.
     */
    class TopicHolder {
        ImageView titleImgView;
        TopicImageView topicImgView1;
        TopicImageView topicImgView2;
        TopicImageView topicImgView3;
        TopicImageView topicImgView4;
        TopicImageView topicImgView5;
        TopicImageView topicImgView6;
        TopicImageView topicImgView7;
        TopicImageView topicImgView8;
    }
}
