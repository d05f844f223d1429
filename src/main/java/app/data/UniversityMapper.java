/*
 * Converts university and article API payloads into app models, with the mode fixed at
 * construction picking the branch of a. Modes 0 and 2 both delegate a PermissionsResponse to
 * LocationMapper.mapLocation. Mode 1 builds a DetailResponse2 from an ArticleResponse, and any
 * other mode builds a SearchResponse from a PostListResponse. Relative download, file and image
 * paths become absolute by joining them to the base URL read from the AppConfig singleton's
 * UrlProvider.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.DetailResponse2;
import app.feed.SearchResponse;
import app.mapper.LocationMapper;
import app.model2.Article;
import app.model2.ArticleResponse;
import app.model2.AuthorDetail;
import app.model2.Download;
import app.model2.FileEntry;
import app.model2.PermissionsResponse;
import app.model2.PostListResponse;
import app.model2.PostSummary;

import pe.c_2;

public final class UniversityMapper implements c_2 {
    public final int mode;
    public final LocationMapper converter;

    public UniversityMapper(LocationMapper locationMapper, int i) {
        this.mode = i;
        this.converter = locationMapper;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                return this.converter.mapLocation((PermissionsResponse) obj);
            case 1:
                LocationMapper locationMapper = this.converter;
                ArticleResponse articleResponse = (ArticleResponse) obj;
                DetailResponse2 detailResponse = new DetailResponse2();
                // A null ArticleResponse returns an empty DetailResponse2 with no detail data. A
                // non-null one always gets a Detail, which is left empty when the article data is
                // null.
                if (articleResponse != null) {
                    detailResponse.setHasError(articleResponse.getHasError());
                    detailResponse.setMessage(articleResponse.getMsg());
                    detailResponse.setHasErrors(articleResponse.getHasErrors());
                    Article data = articleResponse.getData();
                    DetailResponse2.Detail detail = detailResponse.new Detail();
                    if (data != null) {
                        AuthorDetail authorDetail = data.getAuthorDetail();
                        // The Owner is attached even when the author detail is null, so
                        // detail.owner is never null once data is present.
                        DetailResponse2.Owner owner = detailResponse.new Owner();
                        if (authorDetail != null) {
                            owner.name = authorDetail.getAuthorName();
                            owner.email = authorDetail.getWorksAt();
                        }
                        detail.owner = owner;
                        detail.title = data.getContent();
                        List<Download> downloadList = data.getDownloadList();
                        ArrayList arrayList = new ArrayList();
                        if (downloadList != null) {
                            String baseUrl2 = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                            for (Download download : downloadList) {
                                DetailResponse2.Contact contact = detailResponse.new Contact();
                                contact.name = download.getDisplayName();
                                // The base URL loses its last character before the download URL is
                                // appended. With a base of "host/" and a download URL of "/f/1",
                                // the result is "host/f/1", with one slash between them.
                                contact.phone = baseUrl2.substring(0, baseUrl2.length() - 1) + download.getDownloadUrl();
                                arrayList.add(contact);
                            }
                        }
                        detail.contacts = arrayList;
                        List<FileEntry> files = data.getFiles();
                        ArrayList arrayList2 = new ArrayList();
                        // The base URL is fetched only when there is at least one file; otherwise
                        // references is an empty list.
                        if (files != null && !files.isEmpty()) {
                            String baseUrl3 = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                            for (FileEntry fileEntry : files) {
                                DetailResponse2.Reference reference = detailResponse.new Reference();
                                // The file path is joined to the trimmed base URL in the same way
                                // as download URLs.
                                reference.code = baseUrl3.substring(0, baseUrl3.length() - 1) + fileEntry.getPath();
                                reference.label = fileEntry.getLabel();
                                reference.value = fileEntry.getValue();
                                reference.note = fileEntry.getNote();
                                arrayList2.add(reference);
                            }
                        }
                        detail.references = arrayList2;
                        detail.summary = data.getPostedDate();
                        detail.tags = data.getTags();
                        detail.status = data.getTitle();
                        // Topics go through the shared LocationMapper, the only use of the
                        // converter in this branch.
                        detail.items = locationMapper.mapItemSummaries(data.getTopics());
                        detail.timestamp = data.getTotalViews();
                    }
                    detailResponse.setDetailData(detail);
                }
                return detailResponse;
            case 2:
                return this.converter.mapLocation((PermissionsResponse) obj);
            default:
                PostListResponse postListResponse = (PostListResponse) obj;
                SearchResponse searchResponse = new SearchResponse();
                // A null PostListResponse returns an empty SearchResponse. Otherwise paging,
                // counts and error fields are copied, and data is always set, empty when there are
                // no posts.
                if (postListResponse != null) {
                    searchResponse.setHasError(postListResponse.getHasError());
                    searchResponse.setMessage(postListResponse.getMsg());
                    searchResponse.setHasErrors(postListResponse.getHasErrors());
                    searchResponse.setPageSize(postListResponse.getPageSize());
                    searchResponse.setResultCount(postListResponse.getResultCount());
                    List<PostSummary> data2 = postListResponse.getData();
                    ArrayList arrayList3 = new ArrayList();
                    if (data2 != null) {
                        // The base URL is read once before the loop and reused for every post
                        // image.
                        String baseUrl4 = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                        for (PostSummary postSummary : data2) {
                            SearchResponse.Hit hit = searchResponse.new Hit();
                            hit.id = postSummary.getAboutAuthor();
                            hit.title = postSummary.getAuthor();
                            hit.created = postSummary.getId();
                            // Only the post image is made absolute, trimming the base URL's last
                            // character as in mode 1. The other Hit fields take the raw values the
                            // assignments name.
                            hit.author = baseUrl4.substring(0, baseUrl4.length() - 1) + postSummary.getPostImage();
                            hit.url = postSummary.getPostedDate();
                            hit.snippet = postSummary.getTitle();
                            hit.updated = postSummary.getTotalViews();
                            arrayList3.add(hit);
                        }
                    }
                    searchResponse.setData(arrayList3);
                }
                return searchResponse;
        }
    }
}
