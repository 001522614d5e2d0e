package util.emv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.TreeMap;

import org.junit.Test;

import util.config.handlers.ByteSetter;
import util.config.handlers.CollectionHandler;
import util.config.handlers.DoubleHandler;
import util.config.handlers.IntegerHandler;
import util.config.handlers.IntegerSetter;
import util.config.handlers.PairCollector;
import util.config.handlers.StringSetter;
import util.config.handlers.TagSetter;
import util.config.handlers.ValueAppender;
import util.emv.context.Visitor;
import util.emv.merchant.MerchantPresentedQr;
import util.emv.model.TreeNode;
import util.emv.qr.data.ChainFactory;
import util.emv.qr.data.Formatter;
import util.emv.qr.data.MerchantInformationLanguageTemplate;
import util.emv.tlv.TextDataObject;

/**
 * The data objects of a merchant-presented code, each visited by the handler its tag's definition
 * names (DescriptorRegistry), fill the decoded merchant data. The steps before (prefix, CRC, the
 * splitting and the validators) rest on hidden strings and can't run.
 */
public class MerchantPresentedQrTest {

    private static void visit(Visitor handler, int tag, String value, MerchantPresentedQr.Builder builder)
            throws Exception {
        handler.visit(new TreeNode((byte) tag, null, value), builder);
    }

    @Test
    public void eachTagFillsItsField() throws Exception {
        MerchantPresentedQr.Builder builder = MerchantPresentedQr.newBuilder();
        visit(new ByteSetter(), 0, "01", builder);
        visit(new PairCollector(), 2, "4111111111111111", builder);
        visit(new IntegerSetter(), 52, "5812", builder);
        visit(new IntegerHandler(), 53, "978", builder);
        visit(new DoubleHandler(), 54, "12.50", builder);
        visit(new StringSetter(), 58, "FR", builder);
        visit(new TagSetter(), 59, "Boulangerie Martin", builder);
        visit(new ValueAppender(), 60, "Lyon", builder);

        MerchantPresentedQr qr = (MerchantPresentedQr) builder.provide();
        assertEquals(1, qr.getPayloadFormatIndicator());
        TextDataObject account = (TextDataObject) qr.getMerchantAccountInfo().get(0);
        assertEquals(2, account.getTag());
        assertEquals("4111111111111111", account.getValue());
        assertEquals(5812, qr.getMerchantCategoryCode());
        assertEquals(978, qr.getTransactionCurrency());
        assertEquals(0, new BigDecimal("12.50").compareTo(qr.getTransactionAmount().get()));
        assertEquals("FR", qr.getCountryCode());
        assertEquals("Boulangerie Martin", qr.getMerchantName());
        assertEquals("Lyon", qr.getMerchantCity());
        assertFalse(qr.getPostalCode().isPresent());
    }

    @Test
    public void leadingZeroCodesReadAsDecimal() throws Exception {
        MerchantPresentedQr.Builder builder = MerchantPresentedQr.newBuilder();
        visit(new IntegerSetter(), 52, "0742", builder);
        visit(new IntegerHandler(), 53, "036", builder);
        MerchantPresentedQr qr = (MerchantPresentedQr) builder.provide();
        assertEquals(742, qr.getMerchantCategoryCode());
        assertEquals(36, qr.getTransactionCurrency());
    }

    @Test
    public void additionalDataKeepsValuesBelowTag50AndTemplatesFrom50() throws Exception {
        TreeNode data = new TreeNode((byte) 62, null, "0106INV-425020000A00000000410100101X");
        TreeNode template = new TreeNode((byte) 50, data, "000A00000000410100101X");
        TreeMap<Integer, TreeNode> inTemplate = new TreeMap<>();
        inTemplate.put(0, new TreeNode((byte) 0, template, "A000000004"));
        inTemplate.put(1, new TreeNode((byte) 1, template, "X"));
        template.setChildren(inTemplate);
        TreeMap<Integer, TreeNode> children = new TreeMap<>();
        children.put(1, new TreeNode((byte) 1, data, "INV-42"));
        children.put(50, template);
        data.setChildren(children);

        MerchantPresentedQr.Builder builder = MerchantPresentedQr.newBuilder();
        new CollectionHandler().visit(data, builder);

        ChainFactory.Chain content =
                ((Formatter) ((MerchantPresentedQr) builder.provide()).getAdditionalDataFieldTemplate().get()).content;
        TextDataObject bill = (TextDataObject) content.entries.get(0);
        assertEquals(1, bill.getTag());
        assertEquals("INV-42", bill.getValue());
        assertTrue(content.entries.get(1) instanceof MerchantInformationLanguageTemplate);
        assertEquals(50, ((MerchantInformationLanguageTemplate) content.entries.get(1)).content.tag);
    }
}
