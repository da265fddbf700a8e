"""Stand-in for the card acquirer's REST host, which cannot be had.

Answers the SDK's calls (rest/Contract.kt: POST JSON, the terminal's password in the "password"
header) from data.json: logon checks the document and product code it holds, keep-alive gives the
table version, emv/parameter/rate-tax page out the tables and parameters in the SDK's record
layouts, transaction approves a card by its BIN and the product's amount limits and keeps what it
approved, so confirmation, undo and cancellation find it.

Run: python3 server.py PORT
"""
import json
import os
import sys
import threading
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')))
LOCK = threading.Lock()
SALES = {}          # acquirer NSU -> sale kept for confirmation / undo / cancellation
NEXT_NSU = [100000]
PAGE_SIZE = 2


def tlv(*pairs):
    """3-digit tag, 3-digit length, value (util/TLVParse.kt)."""
    return ''.join('%03d%03d%s' % (int(tag), len(value), value) for tag, value in pairs if value is not None)


def tlv_get(text, wanted):
    i = 0
    while text and i + 6 <= len(text):
        tag, size = text[i:i + 3], int(text[i + 3:i + 6])
        if tag == wanted:
            return text[i + 6:i + 6 + size]
        i += 6 + size
    return None


def terminal(request, password):
    document = (request.get('establishmentId') or '').lstrip('0')
    for t in DATA['terminals']:
        if t['document'].lstrip('0') == document and t['code'] == password:
            return t
    return None


def answer(code, message=None, **payload):
    payload.update(responseCode=code, acquirerMessage=message, date=datetime.now().strftime('%m%d%H%M%S'))
    return {'payload': payload}


def aid_record(aid):
    body = ['0'] * 272
    def put(at, text):
        body[at:at + len(text)] = list(text)
    put(0, '04')
    put(2, '%02d' % aid['index'])
    put(4, '%02d' % (len(aid['aid']) // 2))
    put(6, aid['aid'])
    put(38, '%02d' % aid['type'])
    put(40, aid['label'][:16].ljust(16))
    put(58, '000200020002')
    put(70, DATA['establishment']['country'] + DATA['establishment']['code'] + DATA['establishment']['exponent'])
    put(92, DATA['establishment']['mcc'])
    put(104, 'E0F8C8')
    return '1' + ''.join(body)


def capk_record(capk):
    body = '00%02d%s%s00' % (capk['index'], capk['rid'], capk['keyIndex'])
    body += '103' + '0000' + '248' + ('C0' * 248) + '0' + '0' * 40
    return '2' + body


def table_records():
    records = [aid_record(a) for a in DATA['aids']] + [capk_record(c) for c in DATA['capks']]
    # index (3) + size counting its own 3 digits + record
    return ['%03d%03d%s' % (i, len(r) + 3, r) for i, r in enumerate(records)]


def parameter_records():
    e = DATA['establishment']
    records = [('000', datetime.now().strftime('%Y%m%d%H%M%S')),
               ('002', e['name'][:38].ljust(38) + e['address'][:76].ljust(76) + e['currency'] + e['code']
                + e['exponent'] + e['country'] + e['mcc'] + ''.join(e['flags']))]
    records += [('003', b['from'] + b['to'] + b['product']) for b in DATA['bins']]
    records += [('004', p['id'] + p['brand'][:20].ljust(20) + p['type'] + ''.join(p['flags']) + '00' + '06' + '04' + p['feature'])
                for p in DATA['products']]
    records += [('005', f['id'] + '%02d' % len(f['parameters']) + ''.join(f['parameters'])) for f in DATA['features']]
    records += [('006', t['id'] + t['function'] + '0' * 24 + '%012d%012d%02d%02d%012d%02d' % (
        t['minAmount'], t['maxAmount'], t['minInstallment'], t['maxInstallment'], t['minInstallmentAmount'],
        t['maxInstallmentAmount'] % 100)) for t in DATA['transactionParameters']]
    return ''.join('%s%03d%03d%s' % (kind, i, len(value), value) for i, (kind, value) in enumerate(records))


def product_for(pan, amount, installments):
    """The product whose BIN range holds the PAN, if the amount and installments fit one of its parameters."""
    for b in DATA['bins']:
        if b['from'] <= pan[:10].ljust(10, '0') <= b['to']:
            product = next(p for p in DATA['products'] if p['id'] == b['product'])
            feature = next(f for f in DATA['features'] if f['id'] == product['feature'])
            for t in DATA['transactionParameters']:
                if t['id'] in feature['parameters'] and t['minAmount'] <= amount <= t['maxAmount'] \
                        and t['minInstallment'] <= installments <= max(t['maxInstallment'], 1):
                    return product
    return None


def logon(request, password):
    t = terminal(request, password)
    if t is None:
        return answer('05', 'Estabelecimento ou código do produto inválido')
    return answer('00', 'LOGON OK#' + t['name'], versionDetail=tlv(('019', DATA['tableVersion'])))


def keep_alive(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    return answer('00', None, versionDetail=tlv(('019', DATA['tableVersion'])))


def emv(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    start = int(request.get('acquirerMessage') or '0')
    page = [r for r in table_records() if int(r[:3]) >= start][:PAGE_SIZE]
    if not page:
        return answer('00', '999', additionalDataAuthorizerTwo='')
    return answer('00', ''.join(page), additionalDataAuthorizerTwo='')


def parameter(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    if (request.get('acquirerMessage') or '000000') == '000000':
        return answer('00', parameter_records(), additionalDataAuthorizerTwo='')
    return answer('00', '999999000', additionalDataAuthorizerTwo='')


def rate_tax(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    # no rate records are held: the end mark at once
    return answer('00', '', additionalDataAuthorizerTwo='999999')


def receipts(t, sale, title):
    lines = [t['name'], title, 'VALOR: R$ %d,%02d' % (sale['amount'] // 100, sale['amount'] % 100),
             'CARTAO: ' + sale['pan'], 'NSU: ' + sale['nsu'], 'AUT: ' + sale['authorization']]
    return '@'.join(lines), '@'.join(['VIA CLIENTE'] + lines)


def transaction(request, password):
    t = terminal(request, password)
    if t is None:
        return answer('05', 'Terminal não ativado')
    details = request.get('additionalDataAuthorizerTwo') or ''
    pan = tlv_get(details, '003') or ''
    amount = int(request.get('amount') or '0')
    installments = int(request.get('numberInstallment') or '1')
    if not request.get('encryptedData') or product_for(pan.replace('X', '0'), amount, installments) is None:
        return answer('51', 'TRANSACAO NEGADA')
    with LOCK:
        NEXT_NSU[0] += 1
        nsu = '%06d' % NEXT_NSU[0]
        sale = {'nsu': nsu, 'amount': amount, 'pan': pan, 'authorization': nsu[-6:], 'status': 'TO_CONFIRM',
                'document': t['document'], 'terminalNsu': request.get('nsuRede')}
        SALES[nsu] = sale
    merchant, customer = receipts(t, sale, 'VENDA')
    return answer('00', merchant, acquirerNsu=nsu, authorizeCode=sale['authorization'], acquirerMessageTwo=customer,
                  additionalDataAuthorizerTwo=nsu)


def find_sale(nsu, field='nsu'):
    """The sale kept under that acquirer NSU (or terminal NSU, with field='terminalNsu')."""
    with LOCK:
        for sale in SALES.values():
            if nsu and sale[field] == nsu:
                return sale
    return None


def confirmation(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    # tag 001 (stripe) or 002 (chip): the NSU this host gave, then the sale's timestamp and terminal data
    key = tlv_get(request.get('acquirerMessageTwo') or '', '001') or tlv_get(request.get('acquirerMessageTwo') or '', '002')
    sale = find_sale((key or '')[:6])
    if sale is None:
        return answer('12', 'Transação não encontrada')
    sale['status'] = 'APPROVED' if sale['status'] == 'TO_CONFIRM' else sale['status']
    return answer('00', 'CONFIRMADA')


def undo(request, password):
    if terminal(request, password) is None:
        return answer('05', 'Terminal não ativado')
    # "0200", the terminal's NSU for the sale, its date and NSU
    sale = find_sale((request.get('originalDataTransaction') or '')[4:10], 'terminalNsu')
    if sale is not None and sale['status'] == 'TO_CONFIRM':
        sale['status'] = 'UNDONE'
    return answer('00', 'DESFEITA')


def cancellation(request, password):
    t = terminal(request, password)
    if t is None:
        return answer('05', 'Terminal não ativado')
    # "0200", the NSU this host gave the sale, its timestamp and NSU
    sale = find_sale((request.get('originalDataTransaction') or '')[4:10])
    if sale is None or sale['status'] != 'APPROVED' or sale['amount'] != int(request.get('amount') or '0'):
        return answer('12', 'Transação não encontrada')
    with LOCK:
        NEXT_NSU[0] += 1
        nsu = '%06d' % NEXT_NSU[0]
        sale['status'] = 'CANCELLED'
    merchant, customer = receipts(t, dict(sale, nsu=nsu), 'CANCELAMENTO')
    return answer('00', merchant, acquirerNsu=nsu, authorizeCode=sale['authorization'], acquirerMessageTwo=customer)


ROUTES = {'/logon': logon, '/keep-alive': keep_alive, '/emv': emv, '/parameter': parameter, '/rate-tax': rate_tax,
          '/transaction': transaction, '/confirmation': confirmation, '/undo': undo, '/cancellation': cancellation,
          '/cancellation/confirmation': confirmation}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path.split('?')[0])
        if route is None:
            self.send_error(404)
            return
        request = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or b'{}')
        body = json.dumps(route(request, self.headers.get('password') or '')).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8065), Handler).serve_forever()
