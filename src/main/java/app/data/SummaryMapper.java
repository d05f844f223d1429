/*
 * Converts summary API payloads into display models, with the mode fixed at construction choosing
 * the branch of a. Mode 0 builds Lines from a FilterResponse, and mode 1 builds a Holder of
 * NamedOption from an OptionListResponse. Mode 2 builds a NamedOption list from a list of
 * OptionDto, and any other mode builds a PriceCatalog from a SummaryResponse, copying prices
 * section by section. The EmptyGsonRepository is used only in mode 0, to turn filter items into
 * options.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.dto.FilterResponse;
import app.dto.OptionDto;
import app.dto.OptionListResponse;
import app.dto.SummaryResponse;
import app.feed.Holder;
import app.feed.Lines;
import app.feed.NamedOption;
import app.feed.PriceCatalog;
import app.mapper.EmptyGsonRepository;

import pe.c_2;

public final class SummaryMapper implements c_2 {
    public final int mode;
    public final EmptyGsonRepository converter;

    public SummaryMapper(EmptyGsonRepository emptyGsonRepository, int i) {
        this.mode = i;
        this.converter = emptyGsonRepository;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                EmptyGsonRepository emptyGsonRepository = this.converter;
                FilterResponse filterResponse = (FilterResponse) obj;
                Lines lines = new Lines();
                // A null FilterResponse returns an empty Lines with lines and items left unset.
                // Otherwise lines is always assigned, and is empty when there are no entries.
                if (filterResponse != null) {
                    List<FilterResponse.Entry> entries = filterResponse.getEntries();
                    ArrayList arrayList = new ArrayList();
                    if (entries != null && !entries.isEmpty()) {
                        for (FilterResponse.Entry entry : entries) {
                            // Each Line is created as an inner instance of this Lines object, so
                            // it is bound to the container it is added to.
                            Lines.Line line = lines.new Line();
                            line.code = entry.getCode();
                            line.description = entry.getDescription();
                            line.name = entry.getName();
                            line.width = entry.getId();
                            line.height = entry.getBevTypeGroup();
                            arrayList.add(line);
                        }
                    }
                    lines.lines = arrayList;
                    lines.items = emptyGsonRepository.toOptions(filterResponse.getItems());
                }
                return lines;
            case 1:
                OptionListResponse optionListResponse = (OptionListResponse) obj;
                Holder holder = new Holder();
                // A null response returns a Holder with items unset. A non-null one always gets a
                // list, which is empty when there are no options.
                if (optionListResponse != null) {
                    List<OptionListResponse.Option> options = optionListResponse.getOptions();
                    ArrayList arrayList2 = new ArrayList();
                    if (options != null && !options.isEmpty()) {
                        for (OptionListResponse.Option option : options) {
                            NamedOption namedOption = new NamedOption();
                            // Ids become strings through String.valueOf, so an option with id 42
                            // ends up with the id "42".
                            namedOption.setId(String.valueOf(option.getId()));
                            namedOption.setName(option.getName());
                            arrayList2.add(namedOption);
                        }
                    }
                    holder.items = arrayList2;
                }
                return holder;
            case 2:
                // Unlike the other branches, a null list is not guarded here: list.size() throws
                // NullPointerException, so callers must pass a list.
                List<OptionDto> list = (List) obj;
                ArrayList arrayList3 = new ArrayList(list.size());
                for (OptionDto optionDto : list) {
                    NamedOption option = null;
                    // Null elements stay as null entries, keeping the output the same length and
                    // order as the input.
                    if (optionDto != null) {
                        option = new NamedOption();
                        option.setId(optionDto.getId());
                        option.setName(optionDto.getName());
                    }
                    arrayList3.add(option);
                }
                return arrayList3;
            default:
                // Mode 3, and any mode other than 0, 1 or 2, lands here.
                SummaryResponse summaryResponse = (SummaryResponse) obj;
                PriceCatalog priceCatalog = new PriceCatalog();
                if (summaryResponse != null) {
                    priceCatalog.setStatus(summaryResponse.getStatus());
                    priceCatalog.setCode(summaryResponse.getCode());
                    // Sections are set only when the response has a section list. Otherwise the
                    // catalog keeps its status and code with sections unset.
                    if (summaryResponse.getSections() != null) {
                        List<SummaryResponse.Section> sections = summaryResponse.getSections();
                        ArrayList arrayList4 = new ArrayList();
                        if (sections != null && !sections.isEmpty()) {
                            for (SummaryResponse.Section sectionResponse : sections) {
                                // Each section is added to arrayList4 only after all its parts are
                                // set, because the filter below reads its gross total.
                                PriceCatalog.PriceSection section = priceCatalog.new PriceSection();
                                section.setTitle(sectionResponse.getTitle());
                                SummaryResponse.Total total = sectionResponse.getTotal();
                                PriceCatalog.TotalPrice totalPrice = priceCatalog.new TotalPrice();
                                if (total != null) {
                                    totalPrice.setTitle(total.getTitle());
                                    totalPrice.setPerBottle(total.getPerBottle());
                                    totalPrice.setPerCase(total.getPerCase());
                                } else {
                                    // A missing total becomes null rather than an empty
                                    // TotalPrice, so readers of getTotal must expect null.
                                    totalPrice = null;
                                }
                                section.setTotal(totalPrice);
                                SummaryResponse.GrossTotal grossTotal = sectionResponse.getGrossTotal();
                                PriceCatalog.GrossTotalPrice grossTotalPrice = null;
                                ArrayList arrayList5 = null;
                                if (grossTotal != null) {
                                    grossTotalPrice = priceCatalog.new GrossTotalPrice();
                                    grossTotalPrice.setTitle(grossTotal.getTitle());
                                    grossTotalPrice.setPerBottle(grossTotal.getPerBottle());
                                    grossTotalPrice.setPerCase(grossTotal.getPerCase());
                                }
                                section.setGrossTotal(grossTotalPrice);
                                List<SummaryResponse.Value> values = sectionResponse.getValues();
                                // A null or empty values list leaves listOfValues null, not empty.
                                if (values != null && !values.isEmpty()) {
                                    arrayList5 = new ArrayList();
                                    for (SummaryResponse.Value value : values) {
                                        PriceCatalog.PriceValue priceValue = priceCatalog.new PriceValue();
                                        priceValue.setTitle(value.getTitle());
                                        priceValue.setPerBottle(value.getPerBottle());
                                        priceValue.setPerCase(value.getPerCase());
                                        arrayList5.add(priceValue);
                                    }
                                }
                                section.setListOfValues(arrayList5);
                                // A section is dropped only when its gross total exists with the
                                // exact title "Cost of Goods Sold". The match is case-sensitive,
                                // so a section with no gross total, or with the title "cost of
                                // goods sold", is kept.
                                if (section.getGrossTotal() == null || section.getGrossTotal().getTitle() == null || !section.getGrossTotal().getTitle().equals("Cost of Goods Sold")) {
                                    arrayList4.add(section);
                                }
                            }
                        }
                        priceCatalog.setSections(arrayList4);
                    }
                }
                return priceCatalog;
        }
    }
}
