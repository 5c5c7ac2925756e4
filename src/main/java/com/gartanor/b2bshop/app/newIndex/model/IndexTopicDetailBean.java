package com.gartanor.b2bshop.app.newIndex.model;

import java.util.List;

// JSON (default.txt, not wrapped in NetResponse): {"LModules": [{"type": 5, "content": {"dataset": [{"pic": "...", "link": "..."}]}}]}

/**
 * The home page topic modules; in each module's dataset the first entry is the title image and the
 * rest fill the module's image slots.
 */
public class IndexTopicDetailBean {

    private List<LModulesBean> LModules;

    public List<LModulesBean> getLModules() {
        return LModules;
    }

    public void setLModules(List<LModulesBean> LModules) {
        this.LModules = LModules;
    }

    public static class LModulesBean {

        private int type;
        private ContentBean content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }
    }

    public static class ContentBean {

        private List<DatasetBean> dataset;

        public List<DatasetBean> getDataset() {
            return dataset;
        }

        public void setDataset(List<DatasetBean> dataset) {
            this.dataset = dataset;
        }
    }

    public static class DatasetBean {

        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
